/*
 * Implements zzcv for zzqk values, with one shared instance and a single static descriptor named
 * "useRecognition" numbered 1.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzjx implements zzcv {
  static final zzjx zza = new zzjx();
  private static final zzcu zzb;

  static {
    zzcs useRecognitionBuilder = zzcu.zza("useRecognition");
    zzdk useRecognitionTag = new zzdk();
    useRecognitionTag.zza(1);
    useRecognitionBuilder.zza(useRecognitionTag.zzb());
    zzb = useRecognitionBuilder.zzb();
  }

  private zzjx() {}

  @Override
  public final void zza(Object value, Object encoderContext) throws IOException {
    zzqk recognitionOption = (zzqk) value;
    // The context must be a zzcw; otherwise this cast throws ClassCastException before the null
    // throw.
    zzcw objectEncoderContext = (zzcw) encoderContext;
    // Always fails with a NullPointerException.
    throw null;
  }
}
