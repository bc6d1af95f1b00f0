/*
 * Singleton zzcv for zzox values. Its descriptors, scoreType with tag 1 and score with tag 2, are
 * built once in the static block, and zza casts its arguments to zzox and zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzit implements zzcv {
  static final zzit INSTANCE = new zzit();
  private static final zzcu scoreTypeDescriptor;
  private static final zzcu scoreDescriptor;

  static {
    // Each name is paired with its tag through a fresh zzdk.
    zzcs scoreTypeBuilder = zzcu.zza("scoreType");
    zzdk scoreTypeTag = new zzdk();
    scoreTypeTag.zza(1);
    scoreTypeBuilder.zza(scoreTypeTag.zzb());
    scoreTypeDescriptor = scoreTypeBuilder.zzb();
    zzcs scoreBuilder = zzcu.zza("score");
    zzdk scoreTag = new zzdk();
    scoreTag.zza(2);
    scoreBuilder.zza(scoreTag.zzb());
    scoreDescriptor = scoreBuilder.zzb();
  }

  @Override
  public final void zza(Object obj, Object obj2) throws IOException {
    zzox score = (zzox) obj;
    zzcw context = (zzcw) obj2;
    throw null;
  }

  private zzit() {}
}
