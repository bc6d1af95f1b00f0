/*
 * Singleton zzcv for zzua values: the static block builds the descriptors source (tag 1) and
 * errorCode (tag 2), and zza casts its arguments to zzua and zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zziv implements zzcv {
  static final zziv INSTANCE = new zziv();
  private static final zzcu sourceDescriptor;
  private static final zzcu errorCodeDescriptor;

  static {
    zzcs sourceBuilder = zzcu.zza("source");
    zzdk sourceTag = new zzdk();
    sourceTag.zza(1);
    sourceBuilder.zza(sourceTag.zzb());
    sourceDescriptor = sourceBuilder.zzb();
    // Here errorCode takes tag 2, while the single-field encoder for zzoq gives it tag 1.
    zzcs errorCodeBuilder = zzcu.zza("errorCode");
    zzdk errorCodeTag = new zzdk();
    errorCodeTag.zza(2);
    errorCodeBuilder.zza(errorCodeTag.zzb());
    errorCodeDescriptor = errorCodeBuilder.zzb();
  }

  @Override
  public final void zza(Object obj, Object obj2) throws IOException {
    zzua sourceError = (zzua) obj;
    zzcw context = (zzcw) obj2;
    throw null;
  }

  private zziv() {}
}
