/*
 * Provides one shared zzcv implementation for zzdw records, with four static zzcu descriptors
 * named errorCode, isColdCall, imageInfo and options. The descriptors are built once, when the
 * class is initialized, and are never reassigned.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzfr implements zzcv {
    static final zzfr zza = new zzfr();
    private static final zzcu zzb;
    private static final zzcu zzc;
    private static final zzcu zzd;
    private static final zzcu zze;

    static {
        // Each descriptor is named through zzcu.zza and gets an int tag from its own zzdk, whose
        // zzb result is attached before zzb builds the zzcu. The tags run 1 to 4, so isColdCall is
        // 2 and imageInfo is 3.
        zzcs errorCodeBuilder = zzcu.zza("errorCode");
        zzdk errorCodeKeyBuilder = new zzdk();
        errorCodeKeyBuilder.zza(1);
        errorCodeBuilder.zza(errorCodeKeyBuilder.zzb());
        zzb = errorCodeBuilder.zzb();
        zzcs isColdCallBuilder = zzcu.zza("isColdCall");
        zzdk isColdCallKeyBuilder = new zzdk();
        isColdCallKeyBuilder.zza(2);
        isColdCallBuilder.zza(isColdCallKeyBuilder.zzb());
        zzc = isColdCallBuilder.zzb();
        zzcs imageInfoBuilder = zzcu.zza("imageInfo");
        zzdk imageInfoKeyBuilder = new zzdk();
        imageInfoKeyBuilder.zza(3);
        imageInfoBuilder.zza(imageInfoKeyBuilder.zzb());
        zzd = imageInfoBuilder.zzb();
        zzcs optionsBuilder = zzcu.zza("options");
        zzdk optionsKeyBuilder = new zzdk();
        optionsKeyBuilder.zza(4);
        optionsBuilder.zza(optionsKeyBuilder.zzb());
        zze = optionsBuilder.zzb();
    }

    /**
     * Private, so the static zza field is the only instance.
     */
    private zzfr() {}

    @Override
    public final void zza(Object obj, Object context) throws IOException {
        // If obj is not a zzdw or context is not a zzcw, these casts throw ClassCastException.
        zzdw errorEventRecord = (zzdw) obj;
        zzcw objectEncoderContext = (zzcw) context;
        throw null;
    }
}
