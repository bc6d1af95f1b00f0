/*
 * Encoder singleton for zzod values: its static block builds one descriptor, named errorCode and
 * given number 1 through a zzdk, and zza casts its two arguments to zzod and zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzic implements zzcv {
    static final zzic zza = new zzic();
    private static final zzcu zzb;

    private zzic() {
    }

    @Override
    public final void zza(Object object, Object objectEncoderContext) throws IOException {
        zzod errorCodeEvent = (zzod) object;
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
