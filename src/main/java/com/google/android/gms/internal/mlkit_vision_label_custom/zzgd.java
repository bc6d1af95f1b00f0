/*
 * Defines a single-instance encoder for zzei values. Its static setup builds three named field
 * descriptors, errorCode, imageInfo and isColdCall, tagged 1, 2 and 3 in that order. Callers reach
 * it through the shared zza instance and pass it an entry plus a zzcw context, and both are cast
 * on entry.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzgd implements zzcv {
    /**
     * Created once at class load; the private constructor keeps this the only instance.
     */
    static final zzgd zza = new zzgd();
    private static final zzcu zzb;
    private static final zzcu zzc;
    private static final zzcu zzd;

    private zzgd() {
    }

    @Override
    public final void zza(Object entry, Object objectEncoderContext) throws IOException {
        // An entry that is not a zzei throws ClassCastException here, before anything else runs; a
        // null entry passes the cast.
        zzei event = (zzei) entry;
        zzcw context = (zzcw) objectEncoderContext;
        // Encoding is not implemented here; always fails with a NullPointerException.
        throw null;
    }

    static {
        // Each descriptor takes the same four steps: name it, build a zzdk holding its integer
        // tag, attach that key, then store the zzb() result in the static field.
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
    }
}
