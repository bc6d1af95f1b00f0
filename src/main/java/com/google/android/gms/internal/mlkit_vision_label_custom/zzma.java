/*
 * Provides one shared zzcv instance, zza, and two zzcu descriptors, both built once at class load:
 * errorCode, numbered 1 and held in zzb, and subjectSegmenterOptions, numbered 2 and held in zzc.
 * The zza method reads its value as a zzsw and its output as a zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzma implements zzcv {
    static final zzma zza = new zzma();
    private static final zzcu zzb;
    private static final zzcu zzc;

    // Field descriptors, each tagged with its protobuf field number.
    static {
        zzcs descriptorBuilder = zzcu.zza("errorCode");
        zzdk builder = new zzdk();
        builder.zza(1);
        descriptorBuilder.zza(builder.zzb());
        zzb = descriptorBuilder.zzb();

        zzcs descriptorBuilder2 = zzcu.zza("subjectSegmenterOptions");
        zzdk builder2 = new zzdk();
        builder2.zza(2);
        descriptorBuilder2.zza(builder2.zzb());
        zzc = descriptorBuilder2.zzb();
    }

    private zzma() {
    }

    @Override
    public final void zza(Object value, Object output) throws IOException {
        zzsw event = (zzsw) value;
        zzcw encoderContext = (zzcw) output;

        throw null;
    }
}
