/*
 * Implements zzcv for zzqg values through the single instance in zza, with three static
 * descriptors, "status", "filename" and "lineNumber", numbered 1 to 3 in that order. Each
 * descriptor is built the same way: name a zzcs builder, attach the result of a numbered zzdk,
 * then call zzb to finish it.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzjt implements zzcv {
  static final zzjt zza = new zzjt();
  private static final zzcu zzb;
  private static final zzcu zzc;
  private static final zzcu zzd;

  static {
    zzcs statusBuilder = zzcu.zza("status");
    zzdk statusTag = new zzdk();
    statusTag.zza(1);
    statusBuilder.zza(statusTag.zzb());
    zzb = statusBuilder.zzb();
    zzcs filenameBuilder = zzcu.zza("filename");
    zzdk filenameTag = new zzdk();
    filenameTag.zza(2);
    filenameBuilder.zza(filenameTag.zzb());
    zzc = filenameBuilder.zzb();
    zzcs lineNumberBuilder = zzcu.zza("lineNumber");
    zzdk lineNumberTag = new zzdk();
    lineNumberTag.zza(3);
    lineNumberBuilder.zza(lineNumberTag.zzb());
    zzd = lineNumberBuilder.zzb();
  }

  private zzjt() {}

  @Override
  public final void zza(Object value, Object encoderContext) throws IOException {
    zzqg fileStatus = (zzqg) value;
    // Both casts run before the throw, so a wrongly typed argument fails with ClassCastException
    // instead.
    zzcw objectEncoderContext = (zzcw) encoderContext;
    // Always fails with a NullPointerException.
    throw null;
  }
}
