/*
 * Singleton zzcv for zzov values with three field descriptors, detectorOptions, eventType and
 * errorCode, built in the static block with tags 1, 2 and 3. zza casts its arguments to zzov and
 * zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzir implements zzcv {
  static final zzir INSTANCE = new zzir();
  private static final zzcu detectorOptionsDescriptor;
  private static final zzcu eventTypeDescriptor;
  private static final zzcu errorCodeDescriptor;

  static {
    // Each field gets its own number from 1 to 3, following the order in which the fields are
    // declared.
    zzcs detectorOptionsBuilder = zzcu.zza("detectorOptions");
    zzdk detectorOptionsTag = new zzdk();
    detectorOptionsTag.zza(1);
    detectorOptionsBuilder.zza(detectorOptionsTag.zzb());
    detectorOptionsDescriptor = detectorOptionsBuilder.zzb();
    zzcs eventTypeBuilder = zzcu.zza("eventType");
    zzdk eventTypeTag = new zzdk();
    eventTypeTag.zza(2);
    eventTypeBuilder.zza(eventTypeTag.zzb());
    eventTypeDescriptor = eventTypeBuilder.zzb();
    zzcs errorCodeBuilder = zzcu.zza("errorCode");
    zzdk errorCodeTag = new zzdk();
    errorCodeTag.zza(3);
    errorCodeBuilder.zza(errorCodeTag.zzb());
    errorCodeDescriptor = errorCodeBuilder.zzb();
  }

  @Override
  public final void zza(Object obj, Object obj2) throws IOException {
    // The cast fails with ClassCastException if the caller passes any type other than zzov.
    zzov detectorEvent = (zzov) obj;
    zzcw context = (zzcw) obj2;
    throw null;
  }

  private zzir() {}
}
