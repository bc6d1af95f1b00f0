/*
 * Encoder singleton for zzoe values with two static descriptors, errorCode and options, each built
 * from a name and a zzdk carrying its number, while zza casts its arguments to zzoe and zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzid implements zzcv {
    static final zzid zza = new zzid();
    private static final zzcu zzb;
    private static final zzcu zzc;

    private zzid() {
    }

    @Override
    public final void zza(Object object, Object objectEncoderContext) throws IOException {
        zzoe errorOptionsEvent = (zzoe) object;
        zzcw objectEncoderContext2 = (zzcw) objectEncoderContext;
        throw null;
    }

    static {
        // Numbers run 1 then 2 in declaration order, errorCode into zzb and options into zzc, so
        // each name keeps its own number.
        zzcs builder = zzcu.zza("errorCode");
        zzdk builder2 = new zzdk();
        builder2.zza(1);
        builder.zza(builder2.zzb());
        zzb = builder.zzb();
        zzcs builder3 = zzcu.zza("options");
        zzdk builder4 = new zzdk();
        builder4.zza(2);
        builder3.zza(builder4.zzb());
        zzc = builder3.zzb();
    }
}
