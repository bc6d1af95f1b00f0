/*
 * Holds one shared encoder instance for zztl values and one descriptor, "errorCode", given number
 * 1 in the static block; zza casts its arguments to zztl and zzcw, then throws.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzmt implements zzcv {

  static final zzmt zza = new zzmt();
  private static final zzcu zzb;
  static {
    zzcs error_code = zzcu.zza("errorCode");
    zzdk field_0 = new zzdk();
    field_0.zza(1);
    error_code.zza(field_0.zzb());
    zzb = error_code.zzb();
  }

  private zzmt() {
  }

  // Encoding this event type is not supported.
  @Override
  public final void zza(Object value, Object ctx) throws IOException {
    zztl event = (zztl) value;
    zzcw context = (zzcw) ctx;
    throw null;
  }
}
