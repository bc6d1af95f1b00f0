/*
 * Implements zzcv for zzqh values with one shared instance and three static descriptors,
 * "request", "result" and "durationMs", numbered 1, 2 and 3.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzju implements zzcv {
  /**
   * Assigned before the static block runs; the empty constructor reads no descriptor fields, so
   * this ordering leaves it unaffected.
   */
  static final zzju zza = new zzju();
  private static final zzcu zzb;
  private static final zzcu zzc;
  private static final zzcu zzd;

  static {
    zzcs requestBuilder = zzcu.zza("request");
    zzdk requestTag = new zzdk();
    requestTag.zza(1);
    requestBuilder.zza(requestTag.zzb());
    zzb = requestBuilder.zzb();
    zzcs resultBuilder = zzcu.zza("result");
    zzdk resultTag = new zzdk();
    resultTag.zza(2);
    resultBuilder.zza(resultTag.zzb());
    zzc = resultBuilder.zzb();
    zzcs durationMsBuilder = zzcu.zza("durationMs");
    zzdk durationMsTag = new zzdk();
    durationMsTag.zza(3);
    durationMsBuilder.zza(durationMsTag.zzb());
    zzd = durationMsBuilder.zzb();
  }

  private zzju() {}

  @Override
  public final void zza(Object value, Object encoderContext) throws IOException {
    zzqh requestResult = (zzqh) value;
    // A value or context of the wrong type fails with ClassCastException on these casts rather
    // than reaching the throw.
    zzcw objectEncoderContext = (zzcw) encoderContext;
    // Always fails with a NullPointerException.
    throw null;
  }
}
