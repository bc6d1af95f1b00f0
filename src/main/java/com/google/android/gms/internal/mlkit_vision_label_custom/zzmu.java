/*
 * Holds one shared encoder instance for zztm values and four descriptors, "width", "height",
 * "startX" and "startY", given numbers 1 to 4 in declaration order; zza casts its arguments, then
 * throws without writing anything.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzmu implements zzcv {

  static final zzmu zza = new zzmu();
  private static final zzcu zzb;
  private static final zzcu zzc;
  private static final zzcu zzd;
  private static final zzcu zze;
  static {
    // Every descriptor is built the same three steps: name it through zzcu.zza, attach the zzb()
    // result of a zzdk given the number, then finish it with zzb().
    zzcs width = zzcu.zza("width");
    zzdk field = new zzdk();
    field.zza(1);
    width.zza(field.zzb());
    zzb = width.zzb();
    zzcs height = zzcu.zza("height");
    zzdk field2 = new zzdk();
    field2.zza(2);
    height.zza(field2.zzb());
    zzc = height.zzb();
    zzcs start_x = zzcu.zza("startX");
    zzdk field3 = new zzdk();
    field3.zza(3);
    start_x.zza(field3.zzb());
    zzd = start_x.zzb();
    zzcs start_y = zzcu.zza("startY");
    zzdk field4 = new zzdk();
    field4.zza(4);
    start_y.zza(field4.zzb());
    zze = start_y.zzb();
  }

  private zzmu() {
  }

  // Encoding this event type is not supported.
  @Override
  public final void zza(Object value, Object ctx) throws IOException {
    zztm event = (zztm) value;
    zzcw context = (zzcw) ctx;
    throw null;
  }
}
