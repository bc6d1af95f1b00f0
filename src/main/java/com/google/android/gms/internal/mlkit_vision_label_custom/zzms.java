/*
 * Keeps one shared zzcv instance and two zzcu descriptors, built once in the static initializer.
 * They are "options" with tag 1 and "errorCode" with tag 2. Its zza method casts the value to zztk
 * and the context to zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzms implements zzcv {
    static final zzms zza;
    private static final zzcu zzc;
    private static final zzcu zzb;

    private zzms() {
    }

    @Override
    public final void zza(Object value, Object context) throws IOException {
        zztk errorOptions = (zztk) value;
        zzcw objectEncoderContext = (zzcw) context;
        // Always fails with a NullPointerException.
        throw null;
    }

    static {
        zzms errorOptionsEncoder = new zzms();
        zza = errorOptionsEncoder;
        // "options" takes tag 1 and goes into zzb. "errorCode" follows with tag 2 in zzc, even
        // though zzc is declared first.
        zzcs descriptorBuilder = zzcu.zza("options");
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
