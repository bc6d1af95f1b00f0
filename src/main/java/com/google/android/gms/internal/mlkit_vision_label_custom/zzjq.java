/*
 * Implements zzcv for zzqe values through one shared instance and a static descriptor named
 * "errorCode" with number 1.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzjq implements zzcv {
  static final zzjq zza = new zzjq();
  private static final zzcu zzb;

  static {
    zzcs errorCodeBuilder = zzcu.zza("errorCode");
    zzdk errorCodeTag = new zzdk();
    errorCodeTag.zza(1);
    errorCodeBuilder.zza(errorCodeTag.zzb());
    zzb = errorCodeBuilder.zzb();
  }

  private zzjq() {}

  @Override
  public final void zza(Object value, Object encoderContext) throws IOException {
    // A value that is not a zzqe throws ClassCastException here, before the null throw is reached.
    zzqe errorEvent = (zzqe) value;
    zzcw objectEncoderContext = (zzcw) encoderContext;
    // Always fails with a NullPointerException.
    throw null;
  }
}
