/*
 * Holds one shared encoder instance for zztt values with a single descriptor, "detectionType",
 * numbered 1 and built once in the static block; zza casts its arguments, then throws.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzmz implements zzcv {

  static final zzmz zza = new zzmz();
  private static final zzcu zzb;
  static {
    zzcs detection_type = zzcu.zza("detectionType");
    zzdk field = new zzdk();
    field.zza(1);
    detection_type.zza(field.zzb());
    zzb = detection_type.zzb();
  }

  private zzmz() {
  }

  // Encoding this event type is not supported.
  @Override
  public final void zza(Object value, Object ctx) throws IOException {
    zztt event = (zztt) value;
    zzcw context = (zzcw) ctx;
    throw null;
  }
}
