/*
 * Defines a single-instance encoder for zzen values. Its static block prepares descriptors for
 * logEventKey, eventCount and inferenceDurationStats, tagged 1, 2 and 3. The shared zza instance
 * is the only entry point, and the encode method casts its generic arguments to zzen and zzcw
 * first.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzgg implements zzcv {
    /**
     * Built once when the class loads; the constructor is private, so no other instance exists.
     */
    static final zzgg zza = new zzgg();
    private static final zzcu zzb;
    private static final zzcu zzc;
    private static final zzcu zzd;

    private zzgg() {
    }

    @Override
    public final void zza(Object entry, Object objectEncoderContext) throws IOException {
        // A wrong entry type fails here with ClassCastException; null passes the cast unchanged.
        zzen event = (zzen) entry;
        zzcw context = (zzcw) objectEncoderContext;
        // Encoding is not implemented here; always fails with a NullPointerException.
        throw null;
    }

    static {
        // The builder variables are reused, but each field gets a newly created zzdk, so no key
        // object is shared between descriptors.
        zzcs fieldDescriptorBuilder = zzcu.zza("logEventKey");
        zzdk fieldKeyBuilder = new zzdk();
        fieldKeyBuilder.zza(1);
        fieldDescriptorBuilder.zza(fieldKeyBuilder.zzb());
        zzb = fieldDescriptorBuilder.zzb();
        fieldDescriptorBuilder = zzcu.zza("eventCount");
        fieldKeyBuilder = new zzdk();
        fieldKeyBuilder.zza(2);
        fieldDescriptorBuilder.zza(fieldKeyBuilder.zzb());
        zzc = fieldDescriptorBuilder.zzb();
        fieldDescriptorBuilder = zzcu.zza("inferenceDurationStats");
        fieldKeyBuilder = new zzdk();
        fieldKeyBuilder.zza(3);
        fieldDescriptorBuilder.zza(fieldKeyBuilder.zzb());
        zzd = fieldDescriptorBuilder.zzb();
    }
}
