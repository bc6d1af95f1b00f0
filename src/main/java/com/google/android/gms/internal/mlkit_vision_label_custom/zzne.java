/*
 * Holds one shared encoder instance for zzuh values with two descriptors, "metric" numbered 1 and
 * "result" numbered 2; zza casts value and ctx, then throws.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzne implements zzcv {

  static final zzne zza = new zzne();
  private static final zzcu zzb;
  private static final zzcu zzc;
  static {
    zzcs metric = zzcu.zza("metric");
    zzdk field = new zzdk();
    field.zza(1);
    metric.zza(field.zzb());
    zzb = metric.zzb();
    zzcs result = zzcu.zza("result");
    zzdk field2 = new zzdk();
    field2.zza(2);
    result.zza(field2.zzb());
    zzc = result.zzb();
  }

  private zzne() {
  }

  // Encoding this event type is not supported.
  @Override
  public final void zza(Object value, Object ctx) throws IOException {
    // A value that is not a zzuh fails this cast with ClassCastException before the throw.
    zzuh event = (zzuh) value;
    zzcw context = (zzcw) ctx;
    throw null;
  }
}
