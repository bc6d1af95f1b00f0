/*
 * Encoder singleton for zzog values whose static block builds a single descriptor, named errorCode
 * and carrying number 1 through a zzdk, while zza casts its inputs to zzog and zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzif implements zzcv {
    static final zzif zza = new zzif();
    private static final zzcu zzb;

    private zzif() {
    }

    @Override
    public final void zza(Object object, Object objectEncoderContext) throws IOException {
        zzog errorCodeDetailEvent = (zzog) object;
        zzcw objectEncoderContext2 = (zzcw) objectEncoderContext;
        throw null;
    }

    static {
        zzcs builder = zzcu.zza("errorCode");
        zzdk builder2 = new zzdk();
        builder2.zza(1);
        builder.zza(builder2.zzb());
        zzb = builder.zzb();
    }
}
