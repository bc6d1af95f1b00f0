/*
 * Provides one shared zzcv instance, zza, and six zzcu descriptors: inferenceCommonLogEvent,
 * imageInfo, detectorOptions, loadDurationMs, sessionDurationMs and
 * sessionTotalInferenceDurationMs. They are numbered 1 to 6 and held in zzb through zzg in that
 * order. All six are built once in the static initializer when the class loads. The zza method
 * reads its value as a zzsm and its output as a zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzlq implements zzcv {
    static final zzlq zza = new zzlq();
    private static final zzcu zzb;
    private static final zzcu zzc;
    private static final zzcu zzd;
    private static final zzcu zze;
    private static final zzcu zzf;
    private static final zzcu zzg;

    // Field descriptors, each tagged with its protobuf field number.
    static {
        zzcs descriptorBuilder = zzcu.zza("inferenceCommonLogEvent");
        zzdk builder = new zzdk();
        builder.zza(1);
        descriptorBuilder.zza(builder.zzb());
        zzb = descriptorBuilder.zzb();

        zzcs descriptorBuilder2 = zzcu.zza("imageInfo");
        zzdk builder2 = new zzdk();
        builder2.zza(2);
        descriptorBuilder2.zza(builder2.zzb());
        zzc = descriptorBuilder2.zzb();

        zzcs descriptorBuilder3 = zzcu.zza("detectorOptions");
        zzdk builder3 = new zzdk();
        builder3.zza(3);
        descriptorBuilder3.zza(builder3.zzb());
        zzd = descriptorBuilder3.zzb();

        zzcs descriptorBuilder4 = zzcu.zza("loadDurationMs");
        zzdk builder4 = new zzdk();
        builder4.zza(4);
        descriptorBuilder4.zza(builder4.zzb());
        zze = descriptorBuilder4.zzb();

        zzcs descriptorBuilder5 = zzcu.zza("sessionDurationMs");
        zzdk builder5 = new zzdk();
        builder5.zza(5);
        descriptorBuilder5.zza(builder5.zzb());
        zzf = descriptorBuilder5.zzb();

        zzcs descriptorBuilder6 = zzcu.zza("sessionTotalInferenceDurationMs");
        zzdk builder6 = new zzdk();
        builder6.zza(6);
        descriptorBuilder6.zza(builder6.zzb());
        zzg = descriptorBuilder6.zzb();
    }

    /**
     * The private constructor leaves zza as the sole instance, created when the class is
     * initialized.
     */
    private zzlq() {
    }

    @Override
    public final void zza(Object value, Object output) throws IOException {
        // This cast throws ClassCastException if the value passed in is not a zzsm.
        zzsm event = (zzsm) value;
        zzcw encoderContext = (zzcw) output;

        throw null;
    }
}
