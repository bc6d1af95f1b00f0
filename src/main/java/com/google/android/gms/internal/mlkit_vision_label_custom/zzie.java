/*
 * Encoder singleton for zzof values, holding one static descriptor named useCases that carries
 * number 1 through a zzdk, while zza casts the object to zzof and the context to zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzie implements zzcv {
    static final zzie zza = new zzie();
    private static final zzcu zzb;

    private zzie() {
    }

    @Override
    public final void zza(Object object, Object objectEncoderContext) throws IOException {
        zzof useCasesEvent = (zzof) object;
        zzcw objectEncoderContext2 = (zzcw) objectEncoderContext;
        throw null;
    }

    static {
        zzcs builder = zzcu.zza("useCases");
        zzdk builder2 = new zzdk();
        builder2.zza(1);
        builder.zza(builder2.zzb());
        zzb = builder.zzb();
    }
}
