/*
 * Keeps one shared zzcv instance and five zzcu descriptors, built once when the class loads. In
 * tag order 1 to 5, they are durationMs, handledErrors, partiallyHandledErrors, unhandledErrors
 * and httpResponseCode. Its zza method casts the value to zztf and the context to zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzmn implements zzcv {
    static final zzmn zza;
    private static final zzcu zzb;
    private static final zzcu zzc;
    /**
     * Declaration order is not tag order: zzb holds 1, zzc 2, zzd 3, zze 4 and zzf 5, so go by the
     * letter, not the position.
     */
    private static final zzcu zzf;
    private static final zzcu zzd;
    private static final zzcu zze;

    private zzmn() {
    }

    @Override
    public final void zza(Object value, Object context) throws IOException {
        // A wrong argument type throws ClassCastException at these casts, while null passes them.
        zztf downloadStats = (zztf) value;
        zzcw objectEncoderContext = (zzcw) context;
        // Always fails with a NullPointerException.
        throw null;
    }

    static {
        zzmn downloadStatsEncoder = new zzmn();
        zza = downloadStatsEncoder;
        // Each of the five blocks below builds a builder from a name, sets the tag on a fresh zzdk
        // and attaches it, then builds. The three error-count descriptors sit between durationMs
        // and httpResponseCode with tags 2, 3 and 4.
        zzcs descriptorBuilder = zzcu.zza("durationMs");
        zzdk fieldKeyBuilder = new zzdk();
        fieldKeyBuilder.zza(1);
        descriptorBuilder.zza(fieldKeyBuilder.zzb());
        zzb = descriptorBuilder.zzb();
        zzcs descriptorBuilder2 = zzcu.zza("handledErrors");
        zzdk fieldKeyBuilder2 = new zzdk();
        fieldKeyBuilder2.zza(2);
        descriptorBuilder2.zza(fieldKeyBuilder2.zzb());
        zzc = descriptorBuilder2.zzb();
        zzcs descriptorBuilder3 = zzcu.zza("partiallyHandledErrors");
        zzdk fieldKeyBuilder3 = new zzdk();
        fieldKeyBuilder3.zza(3);
        descriptorBuilder3.zza(fieldKeyBuilder3.zzb());
        zzd = descriptorBuilder3.zzb();
        zzcs descriptorBuilder4 = zzcu.zza("unhandledErrors");
        zzdk fieldKeyBuilder4 = new zzdk();
        fieldKeyBuilder4.zza(4);
        descriptorBuilder4.zza(fieldKeyBuilder4.zzb());
        zze = descriptorBuilder4.zzb();
        zzcs descriptorBuilder5 = zzcu.zza("httpResponseCode");
        zzdk fieldKeyBuilder5 = new zzdk();
        fieldKeyBuilder5.zza(5);
        descriptorBuilder5.zza(fieldKeyBuilder5.zzb());
        zzf = descriptorBuilder5.zzb();
    }
}
