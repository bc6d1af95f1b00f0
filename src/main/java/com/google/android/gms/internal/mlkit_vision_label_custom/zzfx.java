/*
 * Provides one shared zzcv implementation for zzec records, with three descriptors named
 * errorCode, imageInfo and isColdCall. They are built once, when the class is initialized.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzfx implements zzcv {
    static final zzfx zza = new zzfx();
    private static final zzcu zzb;
    private static final zzcu zzc;
    private static final zzcu zzd;

    static {
        // The tags follow declaration order, 1, 2 and 3, so imageInfo is 2 and isColdCall is 3.
        // That is the reverse of the zzdw encoder, where isColdCall is 2 and imageInfo is 3.
        zzcs errorCodeBuilder = zzcu.zza("errorCode");
        zzdk errorCodeKeyBuilder = new zzdk();
        errorCodeKeyBuilder.zza(1);
        errorCodeBuilder.zza(errorCodeKeyBuilder.zzb());
        zzb = errorCodeBuilder.zzb();
        zzcs imageInfoBuilder = zzcu.zza("imageInfo");
        zzdk imageInfoKeyBuilder = new zzdk();
        imageInfoKeyBuilder.zza(2);
        imageInfoBuilder.zza(imageInfoKeyBuilder.zzb());
        zzc = imageInfoBuilder.zzb();
        zzcs isColdCallBuilder = zzcu.zza("isColdCall");
        zzdk isColdCallKeyBuilder = new zzdk();
        isColdCallKeyBuilder.zza(3);
        isColdCallBuilder.zza(isColdCallKeyBuilder.zzb());
        zzd = isColdCallBuilder.zzb();
    }

    /**
     * Private, so the static zza field is the only instance.
     */
    private zzfx() {}

    @Override
    public final void zza(Object obj, Object context) throws IOException {
        // If obj is not a zzec or context is not a zzcw, these casts throw ClassCastException.
        zzec errorEventSummaryRecord = (zzec) obj;
        zzcw objectEncoderContext = (zzcw) context;
        throw null;
    }
}
