/*
 * Provides one shared zzcv instance, zza, plus five zzcu descriptors: detectorOptions, errorCode,
 * totalInitializationMs, loggingInitializationMs and otherErrors. They are numbered 1 to 5 and
 * held in zzb through zzf in that order. The static initializer builds all five once, when the
 * class loads, before any call on zza can run. Its zza method takes the value as a zzsl and the
 * output as a zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzlp implements zzcv {
    static final zzlp zza = new zzlp();
    private static final zzcu zzb;
    private static final zzcu zzc;
    private static final zzcu zzd;
    private static final zzcu zze;
    private static final zzcu zzf;

    // Field descriptors, each tagged with its protobuf field number.
    static {
        // Each descriptor is built the same way: a zzcs started from the name gets the zzb()
        // result of a zzdk carrying the number, and the zzcs's own zzb() then yields the final
        // zzcu.
        zzcs descriptorBuilder = zzcu.zza("detectorOptions");
        zzdk builder = new zzdk();
        builder.zza(1);
        descriptorBuilder.zza(builder.zzb());
        zzb = descriptorBuilder.zzb();

        zzcs descriptorBuilder2 = zzcu.zza("errorCode");
        zzdk builder2 = new zzdk();
        builder2.zza(2);
        descriptorBuilder2.zza(builder2.zzb());
        zzc = descriptorBuilder2.zzb();

        zzcs descriptorBuilder3 = zzcu.zza("totalInitializationMs");
        zzdk builder3 = new zzdk();
        builder3.zza(3);
        descriptorBuilder3.zza(builder3.zzb());
        zzd = descriptorBuilder3.zzb();

        zzcs descriptorBuilder4 = zzcu.zza("loggingInitializationMs");
        zzdk builder4 = new zzdk();
        builder4.zza(4);
        descriptorBuilder4.zza(builder4.zzb());
        zze = descriptorBuilder4.zzb();

        zzcs descriptorBuilder5 = zzcu.zza("otherErrors");
        zzdk builder5 = new zzdk();
        builder5.zza(5);
        descriptorBuilder5.zza(builder5.zzb());
        zzf = descriptorBuilder5.zzb();
    }

    private zzlp() {
    }

    @Override
    public final void zza(Object value, Object output) throws IOException {
        zzsl event = (zzsl) value;
        zzcw encoderContext = (zzcw) output;

        throw null;
    }
}
