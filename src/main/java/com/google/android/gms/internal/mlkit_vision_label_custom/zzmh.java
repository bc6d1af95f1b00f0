/*
 * Keeps one shared zzcv instance and two zzcu descriptors, built once when the class loads. The
 * descriptors are "errorSpace" with tag 1 and "errorCode" with tag 2. Its zza method casts the
 * value to zztd and the context to zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzmh implements zzcv {
    static final zzmh zza;
    private static final zzcu zzc;
    private static final zzcu zzb;

    private zzmh() {
    }

    @Override
    public final void zza(Object value, Object context) throws IOException {
        zztd errorEvent3 = (zztd) value;
        zzcw objectEncoderContext = (zzcw) context;
        // Always fails with a NullPointerException.
        throw null;
    }

    static {
        // The private constructor is called only here, so the instance stored in zza is the only
        // one this class makes.
        zzmh errorEventEncoder3 = new zzmh();
        zza = errorEventEncoder3;
        // Each descriptor is built in four steps: start a builder from the name, set the tag on a
        // zzdk, attach that zzdk's zzb() result, then call zzb() to build.
        zzcs descriptorBuilder = zzcu.zza("errorSpace");
        zzdk fieldKeyBuilder = new zzdk();
        fieldKeyBuilder.zza(1);
        descriptorBuilder.zza(fieldKeyBuilder.zzb());
        zzb = descriptorBuilder.zzb();
        zzcs descriptorBuilder2 = zzcu.zza("errorCode");
        zzdk fieldKeyBuilder2 = new zzdk();
        fieldKeyBuilder2.zza(2);
        descriptorBuilder2.zza(fieldKeyBuilder2.zzb());
        zzc = descriptorBuilder2.zzb();
    }
}
