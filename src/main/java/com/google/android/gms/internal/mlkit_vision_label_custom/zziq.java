/*
 * Singleton zzcv that writes a zzou value into a zzcw context as four named, numbered fields. The
 * static block builds one zzcu descriptor per field, each from a name and a zzdk tag numbered 1 to
 * 4. zza then passes the descriptors to the context in that same order.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zziq implements zzcv {
  static final zziq INSTANCE = new zziq();
  private static final zzcu imageFormatDescriptor;
  private static final zzcu originalImageSizeDescriptor;
  private static final zzcu compressedImageSizeDescriptor;
  private static final zzcu isOdmlImageDescriptor;

  static {
    // Each descriptor is built the same way: zzcu.zza(name) gives a zzcs builder, a zzdk is set to
    // the field number, its zzb() result is attached, and the builder's zzb() yields the
    // descriptor.
    zzcs imageFormatBuilder = zzcu.zza("imageFormat");
    zzdk imageFormatTag = new zzdk();
    imageFormatTag.zza(1);
    imageFormatBuilder.zza(imageFormatTag.zzb());
    imageFormatDescriptor = imageFormatBuilder.zzb();
    zzcs originalImageSizeBuilder = zzcu.zza("originalImageSize");
    zzdk originalImageSizeTag = new zzdk();
    originalImageSizeTag.zza(2);
    originalImageSizeBuilder.zza(originalImageSizeTag.zzb());
    originalImageSizeDescriptor = originalImageSizeBuilder.zzb();
    zzcs compressedImageSizeBuilder = zzcu.zza("compressedImageSize");
    zzdk compressedImageSizeTag = new zzdk();
    compressedImageSizeTag.zza(3);
    compressedImageSizeBuilder.zza(compressedImageSizeTag.zzb());
    compressedImageSizeDescriptor = compressedImageSizeBuilder.zzb();
    zzcs isOdmlImageBuilder = zzcu.zza("isOdmlImage");
    zzdk isOdmlImageTag = new zzdk();
    isOdmlImageTag.zza(4);
    isOdmlImageBuilder.zza(isOdmlImageTag.zzb());
    isOdmlImageDescriptor = isOdmlImageBuilder.zzb();
  }

  @Override
  public final void zza(Object obj, Object obj2) throws IOException {
    zzou imageInfo = (zzou) obj;
    zzcw context = (zzcw) obj2;
    // imageFormat takes the value of zzou.zza() and originalImageSize the value of zzou.zzb().
    context.zza(imageFormatDescriptor, imageInfo.zza());
    context.zza(originalImageSizeDescriptor, imageInfo.zzb());
    // The last two fields are always written with null, whatever the zzou holds.
    context.zza(compressedImageSizeDescriptor, null);
    context.zza(isOdmlImageDescriptor, null);
  }

  private zziq() {}
}
