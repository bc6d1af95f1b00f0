/*
 * Keeps one shared zzcv instance and five zzcu descriptors, built once in the static initializer.
 * In tag order 1 to 5, they are xMin, yMin, xMax, yMax and confidenceScore. Its zza method casts
 * the value to zztg and the context to zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzmp implements zzcv {
    static final zzmp zza;
    /**
     * These fields are declared out of order: by tag, zzb is xMin (1), zzc yMin (2), zzd xMax (3),
     * zze yMax (4) and zzf confidenceScore (5).
     */
    private static final zzcu zzf;
    private static final zzcu zzd;
    private static final zzcu zzb;
    private static final zzcu zze;
    private static final zzcu zzc;

    private zzmp() {
    }

    @Override
    public final void zza(Object value, Object context) throws IOException {
        zztg boundingBox = (zztg) value;
        zzcw objectEncoderContext = (zzcw) context;
        // Always fails with a NullPointerException.
        throw null;
    }

    static {
        zzmp boundingBoxEncoder = new zzmp();
        zza = boundingBoxEncoder;
        // Tags alternate x then y, first the minimums (1, 2) and then the maximums (3, 4), with
        // the score last at 5. Each tag is distinct.
        zzcs descriptorBuilder = zzcu.zza("xMin");
        zzdk fieldKeyBuilder = new zzdk();
        fieldKeyBuilder.zza(1);
        descriptorBuilder.zza(fieldKeyBuilder.zzb());
        zzb = descriptorBuilder.zzb();
        zzcs descriptorBuilder2 = zzcu.zza("yMin");
        zzdk fieldKeyBuilder2 = new zzdk();
        fieldKeyBuilder2.zza(2);
        descriptorBuilder2.zza(fieldKeyBuilder2.zzb());
        zzc = descriptorBuilder2.zzb();
        zzcs descriptorBuilder3 = zzcu.zza("xMax");
        zzdk fieldKeyBuilder3 = new zzdk();
        fieldKeyBuilder3.zza(3);
        descriptorBuilder3.zza(fieldKeyBuilder3.zzb());
        zzd = descriptorBuilder3.zzb();
        zzcs descriptorBuilder4 = zzcu.zza("yMax");
        zzdk fieldKeyBuilder4 = new zzdk();
        fieldKeyBuilder4.zza(4);
        descriptorBuilder4.zza(fieldKeyBuilder4.zzb());
        zze = descriptorBuilder4.zzb();
        zzcs descriptorBuilder5 = zzcu.zza("confidenceScore");
        zzdk fieldKeyBuilder5 = new zzdk();
        fieldKeyBuilder5.zza(5);
        descriptorBuilder5.zza(fieldKeyBuilder5.zzb());
        zzf = descriptorBuilder5.zzb();
    }
}
