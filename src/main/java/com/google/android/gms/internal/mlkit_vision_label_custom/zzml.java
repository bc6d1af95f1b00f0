/*
 * Keeps one shared zzcv instance and two zzcu descriptors, "stageId" with tag 1 and "device" with
 * tag 2, built once when the class loads. Its zza method casts the value to zzug and the context
 * to zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzml implements zzcv {
    static final zzml zza;
    private static final zzcu zzc;
    private static final zzcu zzb;

    private zzml() {
    }

    @Override
    public final void zza(Object value, Object context) throws IOException {
        zzug stageEvent = (zzug) value;
        zzcw objectEncoderContext = (zzcw) context;
        // Always fails with a NullPointerException.
        throw null;
    }

    static {
        // The instance is stored before the descriptors are built, and the private constructor is
        // not called anywhere else.
        zzml stageEventEncoder = new zzml();
        zza = stageEventEncoder;
        zzcs descriptorBuilder = zzcu.zza("stageId");
        zzdk fieldKeyBuilder = new zzdk();
        fieldKeyBuilder.zza(1);
        descriptorBuilder.zza(fieldKeyBuilder.zzb());
        zzb = descriptorBuilder.zzb();
        // The second descriptor takes tag 2 and goes into zzc, even though zzc is declared before
        // zzb.
        zzcs descriptorBuilder2 = zzcu.zza("device");
        zzdk fieldKeyBuilder2 = new zzdk();
        fieldKeyBuilder2.zza(2);
        descriptorBuilder2.zza(fieldKeyBuilder2.zzb());
        zzc = descriptorBuilder2.zzb();
    }
}
