/*
 * Holds one shared encoder instance for zztv values with two descriptors, "language" numbered 1
 * and "inferenceCommonLogEvent" numbered 2; zza casts its arguments, then throws.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zznb implements zzcv {

  static final zznb zza = new zznb();
  private static final zzcu zzb;
  private static final zzcu zzc;
  static {
    zzcs language = zzcu.zza("language");
    zzdk field = new zzdk();
    field.zza(1);
    language.zza(field.zzb());
    zzb = language.zzb();
    // This second descriptor reuses the same build steps as the first, differing only in name and
    // the number 2 passed to its zzdk.
    zzcs inference_common_log_event = zzcu.zza("inferenceCommonLogEvent");
    zzdk field2 = new zzdk();
    field2.zza(2);
    inference_common_log_event.zza(field2.zzb());
    zzc = inference_common_log_event.zzb();
  }

  private zznb() {
  }

  // Encoding this event type is not supported.
  @Override
  public final void zza(Object value, Object ctx) throws IOException {
    zztv event = (zztv) value;
    zzcw context = (zzcw) ctx;
    throw null;
  }
}
