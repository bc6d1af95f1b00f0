/*
 * Keeps one shared zzcv instance and seven zzcu descriptors, built once in the static initializer.
 * In tag order 1 to 7, they are pipelineNamespace, name, clientLibraryName, clientLibraryVersion,
 * minClientLibraryVersion, maxClientLibraryVersion and sourceProduct. Its zza method casts the
 * value to zzue and the context to zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzmj implements zzcv {
    static final zzmj zza;
    /**
     * The field letters follow the tag order, not the order of declaration: zzb has tag 1, zzc 2,
     * zzd 3, zze 4, zzf 5, zzg 6 and zzh 7.
     */
    private static final zzcu zzd;
    private static final zzcu zze;
    private static final zzcu zzg;
    private static final zzcu zzf;
    private static final zzcu zzc;
    private static final zzcu zzb;
    private static final zzcu zzh;

    private zzmj() {
    }

    @Override
    public final void zza(Object value, Object context) throws IOException {
        // A value that is not a zzue, or a context that is not a zzcw, throws ClassCastException
        // here. A null passes both casts.
        zzue clientInfo = (zzue) value;
        zzcw objectEncoderContext = (zzcw) context;
        // Always fails with a NullPointerException.
        throw null;
    }

    static {
        zzmj clientInfoEncoder = new zzmj();
        zza = clientInfoEncoder;
        // Every descriptor below repeats the same builder steps with the next tag, and each result
        // goes into the field whose letter matches that tag.
        zzcs descriptorBuilder = zzcu.zza("pipelineNamespace");
        zzdk fieldKeyBuilder = new zzdk();
        fieldKeyBuilder.zza(1);
        descriptorBuilder.zza(fieldKeyBuilder.zzb());
        zzb = descriptorBuilder.zzb();
        zzcs descriptorBuilder2 = zzcu.zza("name");
        zzdk fieldKeyBuilder2 = new zzdk();
        fieldKeyBuilder2.zza(2);
        descriptorBuilder2.zza(fieldKeyBuilder2.zzb());
        zzc = descriptorBuilder2.zzb();
        zzcs descriptorBuilder3 = zzcu.zza("clientLibraryName");
        zzdk fieldKeyBuilder3 = new zzdk();
        fieldKeyBuilder3.zza(3);
        descriptorBuilder3.zza(fieldKeyBuilder3.zzb());
        zzd = descriptorBuilder3.zzb();
        zzcs descriptorBuilder4 = zzcu.zza("clientLibraryVersion");
        zzdk fieldKeyBuilder4 = new zzdk();
        fieldKeyBuilder4.zza(4);
        descriptorBuilder4.zza(fieldKeyBuilder4.zzb());
        zze = descriptorBuilder4.zzb();
        zzcs descriptorBuilder5 = zzcu.zza("minClientLibraryVersion");
        zzdk fieldKeyBuilder5 = new zzdk();
        fieldKeyBuilder5.zza(5);
        descriptorBuilder5.zza(fieldKeyBuilder5.zzb());
        zzf = descriptorBuilder5.zzb();
        // The seven tags here are distinct and run 1 through 7, so a descriptor added in this
        // pattern would take 8.
        zzcs descriptorBuilder6 = zzcu.zza("maxClientLibraryVersion");
        zzdk fieldKeyBuilder6 = new zzdk();
        fieldKeyBuilder6.zza(6);
        descriptorBuilder6.zza(fieldKeyBuilder6.zzb());
        zzg = descriptorBuilder6.zzb();
        zzcs descriptorBuilder7 = zzcu.zza("sourceProduct");
        zzdk fieldKeyBuilder7 = new zzdk();
        fieldKeyBuilder7.zza(7);
        descriptorBuilder7.zza(fieldKeyBuilder7.zzb());
        zzh = descriptorBuilder7.zzb();
    }
}
