/*
 * Defines a single-instance encoder for zzeo values. It builds descriptors for errorCode tagged 1,
 * isColdCall tagged 2 and imageInfo tagged 3. In zzgd and zzgh, imageInfo is 2 and isColdCall is
 * 3, so tags here cannot be copied from them. Callers use the shared zza instance, and its encode
 * method casts its arguments to zzeo and zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzgj implements zzcv {
    /**
     * Built once at class load; the private constructor leaves it as the only instance.
     */
    static final zzgj zza = new zzgj();
    private static final zzcu zzb;
    private static final zzcu zzc;
    private static final zzcu zzd;

    private zzgj() {
    }

    @Override
    public final void zza(Object entry, Object objectEncoderContext) throws IOException {
        // A non-zzeo entry throws ClassCastException here; a null entry is let through.
        zzeo event = (zzeo) entry;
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
        // isColdCall takes tag 2 in this class, ahead of imageInfo.
        fieldDescriptorBuilder = zzcu.zza("isColdCall");
        fieldKeyBuilder = new zzdk();
        fieldKeyBuilder.zza(2);
        fieldDescriptorBuilder.zza(fieldKeyBuilder.zzb());
        zzc = fieldDescriptorBuilder.zzb();
        fieldDescriptorBuilder = zzcu.zza("imageInfo");
        fieldKeyBuilder = new zzdk();
        fieldKeyBuilder.zza(3);
        fieldDescriptorBuilder.zza(fieldKeyBuilder.zzb());
        zzd = fieldDescriptorBuilder.zzb();
    }
}
