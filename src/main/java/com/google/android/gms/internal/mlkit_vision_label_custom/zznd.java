/*
 * Holds one shared encoder instance for zztx values with two descriptors, "sourceLanguage"
 * numbered 1 and "targetLanguage" numbered 2; zza casts its arguments, then throws.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zznd implements zzcv {

  static final zznd zza = new zznd();
  private static final zzcu zzb;
  private static final zzcu zzc;
  static {
    zzcs source_language = zzcu.zza("sourceLanguage");
    zzdk field = new zzdk();
    field.zza(1);
    source_language.zza(field.zzb());
    zzb = source_language.zzb();
    zzcs target_language = zzcu.zza("targetLanguage");
    zzdk field2 = new zzdk();
    field2.zza(2);
    target_language.zza(field2.zzb());
    zzc = target_language.zzb();
  }

  /**
   * The private constructor leaves zza as the sole instance, created when the class initialises.
   */
  private zznd() {
  }

  // Encoding this event type is not supported.
  @Override
  public final void zza(Object value, Object ctx) throws IOException {
    zztx event = (zztx) value;
    zzcw context = (zzcw) ctx;
    throw null;
  }
}
