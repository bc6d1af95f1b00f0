/*
 * Implements zzcv for zzqj values, with one shared instance and a single static descriptor named
 * "languageCode" numbered 1.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzjw implements zzcv {
  static final zzjw zza = new zzjw();
  private static final zzcu zzb;

  static {
    zzcs languageCodeBuilder = zzcu.zza("languageCode");
    zzdk languageCodeTag = new zzdk();
    languageCodeTag.zza(1);
    // The number is set on zzdk before zzb produces the value attached to the builder.
    languageCodeBuilder.zza(languageCodeTag.zzb());
    zzb = languageCodeBuilder.zzb();
  }

  private zzjw() {}

  @Override
  public final void zza(Object value, Object encoderContext) throws IOException {
    zzqj languageOption = (zzqj) value;
    zzcw objectEncoderContext = (zzcw) encoderContext;
    // Always fails with a NullPointerException.
    throw null;
  }
}
