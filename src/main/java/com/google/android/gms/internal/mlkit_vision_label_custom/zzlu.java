/*
 * Provides one shared zzcv instance, zza, and four zzcu descriptors named inferenceCommonLogEvent,
 * imageInfo, errorCode and params. They are numbered 1 to 4 and held in zzb through zze. They are
 * created once in the static initializer at class load. The zza method reads its value as a zzsq
 * and its output as a zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzlu implements zzcv {
    static final zzlu zza = new zzlu();
    private static final zzcu zzb;
    private static final zzcu zzc;
    private static final zzcu zzd;
    private static final zzcu zze;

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

        zzcs descriptorBuilder3 = zzcu.zza("errorCode");
        zzdk builder3 = new zzdk();
        builder3.zza(3);
        descriptorBuilder3.zza(builder3.zzb());
        zzd = descriptorBuilder3.zzb();

        zzcs descriptorBuilder4 = zzcu.zza("params");
        zzdk builder4 = new zzdk();
        builder4.zza(4);
        descriptorBuilder4.zza(builder4.zzb());
        zze = descriptorBuilder4.zzb();
    }

    /**
     * Private, so zza stays the only instance.
     */
    private zzlu() {
    }

    @Override
    public final void zza(Object value, Object output) throws IOException {
        zzsq event = (zzsq) value;
        // An output that is not a zzcw fails this cast with ClassCastException.
        zzcw encoderContext = (zzcw) output;

        throw null;
    }
}
