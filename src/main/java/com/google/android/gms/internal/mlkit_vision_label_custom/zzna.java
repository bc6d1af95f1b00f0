/*
 * Holds one shared encoder instance for zztu values with two descriptors, "language" numbered 1
 * and "errorCode" numbered 2; zza casts value and ctx, then throws.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzna implements zzcv {

  static final zzna zza = new zzna();
  private static final zzcu zzb;
  private static final zzcu zzc;
  static {
    // Numbers follow declaration order, so reordering these blocks without editing them changes
    // which name carries which number.
    zzcs language = zzcu.zza("language");
    zzdk field = new zzdk();
    field.zza(1);
    language.zza(field.zzb());
    zzb = language.zzb();
    zzcs error_code = zzcu.zza("errorCode");
    zzdk field2 = new zzdk();
    field2.zza(2);
    error_code.zza(field2.zzb());
    zzc = error_code.zzb();
  }

  private zzna() {
  }

  // Encoding this event type is not supported.
  @Override
  public final void zza(Object value, Object ctx) throws IOException {
    zztu event = (zztu) value;
    zzcw context = (zzcw) ctx;
    throw null;
  }
}
