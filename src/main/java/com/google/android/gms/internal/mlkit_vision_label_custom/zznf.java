/*
 * Holds one shared encoder instance for zzuj values with two descriptors, "result" numbered 1 and
 * "ok" numbered 2; zza casts its arguments, then throws.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zznf implements zzcv {

  static final zznf zza = new zznf();
  private static final zzcu zzb;
  private static final zzcu zzc;
  static {
    zzcs result = zzcu.zza("result");
    zzdk field = new zzdk();
    field.zza(1);
    result.zza(field.zzb());
    zzb = result.zzb();
    zzcs ok = zzcu.zza("ok");
    zzdk field2 = new zzdk();
    field2.zza(2);
    ok.zza(field2.zzb());
    zzc = ok.zzb();
  }

  private zznf() {
  }

  // Encoding this event type is not supported.
  @Override
  public final void zza(Object value, Object ctx) throws IOException {
    // The cast precedes the throw, so a wrong value type yields ClassCastException.
    zzuj event = (zzuj) value;
    zzcw context = (zzcw) ctx;
    throw null;
  }
}
