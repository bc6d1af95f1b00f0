/*
 * Singleton zzcv for zzow values. It holds two field descriptors, options with tag 1 and errorCode
 * with tag 2, built once in the static block, and zza casts its arguments to zzow and zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzis implements zzcv {
  /**
   * The only instance; the private constructor keeps every caller on this shared object.
   */
  static final zzis INSTANCE = new zzis();
  private static final zzcu optionsDescriptor;
  private static final zzcu errorCodeDescriptor;

  static {
    zzcs optionsBuilder = zzcu.zza("options");
    zzdk optionsTag = new zzdk();
    optionsTag.zza(1);
    optionsBuilder.zza(optionsTag.zzb());
    optionsDescriptor = optionsBuilder.zzb();
    zzcs errorCodeBuilder = zzcu.zza("errorCode");
    zzdk errorCodeTag = new zzdk();
    errorCodeTag.zza(2);
    errorCodeBuilder.zza(errorCodeTag.zzb());
    errorCodeDescriptor = errorCodeBuilder.zzb();
  }

  @Override
  public final void zza(Object obj, Object obj2) throws IOException {
    zzow optionsError = (zzow) obj;
    zzcw context = (zzcw) obj2;
    throw null;
  }

  private zzis() {}
}
