/*
 * Implements zzcv for zzqi values through a single instance, describing "classificationName" as
 * number 1 and "count" as number 2. Both descriptors are fixed once, when the class is
 * initialized.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzjv implements zzcv {
  static final zzjv zza = new zzjv();
  private static final zzcu zzb;
  private static final zzcu zzc;

  static {
    zzcs classificationNameBuilder = zzcu.zza("classificationName");
    zzdk classificationNameTag = new zzdk();
    classificationNameTag.zza(1);
    classificationNameBuilder.zza(classificationNameTag.zzb());
    zzb = classificationNameBuilder.zzb();
    zzcs countBuilder = zzcu.zza("count");
    zzdk countTag = new zzdk();
    countTag.zza(2);
    countBuilder.zza(countTag.zzb());
    zzc = countBuilder.zzb();
  }

  /**
   * Private, so zza holds the only instance.
   */
  private zzjv() {}

  @Override
  public final void zza(Object value, Object encoderContext) throws IOException {
    // Non-zzqi values fail on this cast with ClassCastException.
    zzqi classificationCount = (zzqi) value;
    zzcw objectEncoderContext = (zzcw) encoderContext;
    // Always fails with a NullPointerException.
    throw null;
  }
}
