/*
 * Singleton zzcv for zzpc values. Its static block builds three descriptors in tag order,
 * modelType 1, isDownloaded 2 and modelName 3, each from a name passed to zzcu.zza and a zzdk set
 * to the tag. zza casts its arguments to zzpc and zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzix implements zzcv {
  /**
   * Created during class initialization before the static block below runs, which works because
   * the empty constructor reads no descriptor.
   */
  static final zzix INSTANCE = new zzix();
  private static final zzcu modelTypeDescriptor;
  private static final zzcu isDownloadedDescriptor;
  private static final zzcu modelNameDescriptor;

  static {
    zzcs modelTypeBuilder = zzcu.zza("modelType");
    zzdk modelTypeTag = new zzdk();
    modelTypeTag.zza(1);
    modelTypeBuilder.zza(modelTypeTag.zzb());
    modelTypeDescriptor = modelTypeBuilder.zzb();
    zzcs isDownloadedBuilder = zzcu.zza("isDownloaded");
    zzdk isDownloadedTag = new zzdk();
    isDownloadedTag.zza(2);
    isDownloadedBuilder.zza(isDownloadedTag.zzb());
    isDownloadedDescriptor = isDownloadedBuilder.zzb();
    zzcs modelNameBuilder = zzcu.zza("modelName");
    zzdk modelNameTag = new zzdk();
    modelNameTag.zza(3);
    modelNameBuilder.zza(modelNameTag.zzb());
    modelNameDescriptor = modelNameBuilder.zzb();
  }

  @Override
  public final void zza(Object obj, Object obj2) throws IOException {
    zzpc modelInfo = (zzpc) obj;
    zzcw context = (zzcw) obj2;
    throw null;
  }

  private zzix() {}
}
