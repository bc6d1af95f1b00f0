/*
 * Singleton zzcv for zzoq values: its static block builds one field descriptor named "errorCode"
 * with tag 1, and zza casts its two arguments to zzoq and zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzip implements zzcv {
  static final zzip INSTANCE = new zzip();
  private static final zzcu errorCodeDescriptor;

  static {
    zzcs errorCodeBuilder = zzcu.zza("errorCode");
    zzdk errorCodeTag = new zzdk();
    errorCodeTag.zza(1);
    errorCodeBuilder.zza(errorCodeTag.zzb());
    errorCodeDescriptor = errorCodeBuilder.zzb();
  }

  @Override
  public final void zza(Object obj, Object obj2) throws IOException {
    zzoq errorInfo = (zzoq) obj;
    zzcw context = (zzcw) obj2;
    throw null;
  }

  private zzip() {}
}
