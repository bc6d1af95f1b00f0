/*
 * Defines a single-instance encoder for zzem values with four field descriptors. The first three,
 * errorCode, imageInfo and isColdCall with tags 1 to 3, match the layout zzgd uses, and
 * detectorOptions is added as tag 4. All descriptors are built in the static block, and callers
 * use the shared zza instance, whose encode method casts its arguments to zzem and zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzgh implements zzcv {
    /**
     * The single shared instance; the private constructor blocks any other.
     */
    static final zzgh zza = new zzgh();
    private static final zzcu zzb;
    private static final zzcu zzc;
    private static final zzcu zzd;
    private static final zzcu zze;

    private zzgh() {
    }

    @Override
    public final void zza(Object entry, Object objectEncoderContext) throws IOException {
        // Casting fails with ClassCastException for a non-zzem entry; a null entry is accepted by
        // the cast.
        zzem event = (zzem) entry;
        zzcw context = (zzcw) objectEncoderContext;
        // Encoding is not implemented here; always fails with a NullPointerException.
        throw null;
    }

    static {
        zzcs fieldDescriptorBuilder = zzcu.zza("errorCode");
        zzdk fieldKeyBuilder = new zzdk();
        fieldKeyBuilder.zza(1);
        fieldDescriptorBuilder.zza(fieldKeyBuilder.zzb());
        zzb = fieldDescriptorBuilder.zzb();
        fieldDescriptorBuilder = zzcu.zza("imageInfo");
        fieldKeyBuilder = new zzdk();
        fieldKeyBuilder.zza(2);
        fieldDescriptorBuilder.zza(fieldKeyBuilder.zzb());
        zzc = fieldDescriptorBuilder.zzb();
        fieldDescriptorBuilder = zzcu.zza("isColdCall");
        fieldKeyBuilder = new zzdk();
        fieldKeyBuilder.zza(3);
        fieldDescriptorBuilder.zza(fieldKeyBuilder.zzb());
        zzd = fieldDescriptorBuilder.zzb();
        // The fourth descriptor follows the same name, key, attach and build sequence, and its tag
        // 4 continues the run of 1 to 3 above.
        fieldDescriptorBuilder = zzcu.zza("detectorOptions");
        fieldKeyBuilder = new zzdk();
        fieldKeyBuilder.zza(4);
        fieldDescriptorBuilder.zza(fieldKeyBuilder.zzb());
        zze = fieldDescriptorBuilder.zzb();
    }
}
