/*
 * Holds one shared encoder instance for zztn values with two descriptors,
 * "subjectSegmenterOptions" numbered 1 and "errorCode" numbered 2; zza casts its arguments, then
 * throws.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzmv implements zzcv {

  static final zzmv zza = new zzmv();
  private static final zzcu zzb;
  private static final zzcu zzc;
  static {
    zzcs subject_segmenter_options = zzcu.zza("subjectSegmenterOptions");
    zzdk field = new zzdk();
    field.zza(1);
    subject_segmenter_options.zza(field.zzb());
    zzb = subject_segmenter_options.zzb();
    zzcs error_code = zzcu.zza("errorCode");
    zzdk field2 = new zzdk();
    field2.zza(2);
    error_code.zza(field2.zzb());
    zzc = error_code.zzb();
  }

  private zzmv() {
  }

  // Encoding this event type is not supported.
  @Override
  public final void zza(Object value, Object ctx) throws IOException {
    // The casts run before the throw, so a value of another type raises ClassCastException
    // instead.
    zztn event = (zztn) value;
    zzcw context = (zzcw) ctx;
    throw null;
  }
}
