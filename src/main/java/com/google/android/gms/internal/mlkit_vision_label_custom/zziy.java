/*
 * Singleton zzcv for zzpd values with three descriptors, options, eventType and errorCode, tagged
 * 1 to 3 in the static block. These are the same tag numbers that the zzov encoder gives its three
 * fields. zza casts its arguments to zzpd and zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zziy implements zzcv {
  static final zziy INSTANCE = new zziy();
  private static final zzcu optionsDescriptor;
  private static final zzcu eventTypeDescriptor;
  private static final zzcu errorCodeDescriptor;

  static {
    // Each zzdk is used once: set its number, take zzb(), and pass that to the builder.
    zzcs optionsBuilder = zzcu.zza("options");
    zzdk optionsTag = new zzdk();
    optionsTag.zza(1);
    optionsBuilder.zza(optionsTag.zzb());
    optionsDescriptor = optionsBuilder.zzb();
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
    zzpd optionsEvent = (zzpd) obj;
    zzcw context = (zzcw) obj2;
    throw null;
  }

  private zziy() {}
}
