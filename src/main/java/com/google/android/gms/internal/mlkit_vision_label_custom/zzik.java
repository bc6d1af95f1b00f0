/*
 * Encoder singleton for zzon latency figures. The static block builds six descriptors, maxMs
 * through thirdQuartileMs, numbered 1 to 6. zza writes one value per descriptor to the zzcw
 * context in that order, reading each value from a zzon accessor.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzik implements zzcv {
    static final zzik zza = new zzik();
    private static final zzcu zzb;
    private static final zzcu zzc;
    private static final zzcu zzd;
    private static final zzcu zze;
    private static final zzcu zzf;
    private static final zzcu zzg;

    private zzik() {
    }

    @Override
    public final void zza(Object object, Object objectEncoderContext) throws IOException {
        zzon latencyStats = (zzon) object;
        zzcw objectEncoderContext2 = (zzcw) objectEncoderContext;
        // Accessor letters do not follow descriptor order: maxMs reads zzc, minMs zze, avgMs zza,
        // firstQuartileMs zzb, medianMs zzd and thirdQuartileMs zzf, so any reordering must keep
        // these pairs.
        objectEncoderContext2.zza(zzb, latencyStats.zzc());
        objectEncoderContext2.zza(zzc, latencyStats.zze());
        objectEncoderContext2.zza(zzd, latencyStats.zza());
        objectEncoderContext2.zza(zze, latencyStats.zzb());
        objectEncoderContext2.zza(zzf, latencyStats.zzd());
        objectEncoderContext2.zza(zzg, latencyStats.zzf());
    }

    static {
        // zza writes zzb through zzg in the same order they are numbered here, 1 through 6.
        zzcs builder = zzcu.zza("maxMs");
        zzdk builder2 = new zzdk();
        builder2.zza(1);
        builder.zza(builder2.zzb());
        zzb = builder.zzb();
        zzcs builder3 = zzcu.zza("minMs");
        zzdk builder4 = new zzdk();
        builder4.zza(2);
        builder3.zza(builder4.zzb());
        zzc = builder3.zzb();
        zzcs builder5 = zzcu.zza("avgMs");
        zzdk builder6 = new zzdk();
        builder6.zza(3);
        builder5.zza(builder6.zzb());
        zzd = builder5.zzb();
        zzcs builder7 = zzcu.zza("firstQuartileMs");
        zzdk builder8 = new zzdk();
        builder8.zza(4);
        builder7.zza(builder8.zzb());
        zze = builder7.zzb();
        zzcs builder9 = zzcu.zza("medianMs");
        zzdk builder10 = new zzdk();
        builder10.zza(5);
        builder9.zza(builder10.zzb());
        zzf = builder9.zzb();
        zzcs builder11 = zzcu.zza("thirdQuartileMs");
        zzdk builder12 = new zzdk();
        builder12.zza(6);
        builder11.zza(builder12.zzb());
        zzg = builder11.zzb();
    }
}
