/*
 * Keeps one shared zzcv instance and a single zzcu descriptor, "errorCode" with tag 1, built once
 * when the class loads. Its zza method casts the value to zzti and the context to zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzmq implements zzcv {
    static final zzmq zza;
    private static final zzcu zzb;

    private zzmq() {
    }

    @Override
    public final void zza(Object value, Object context) throws IOException {
        zzti errorCodeEvent3 = (zzti) value;
        zzcw objectEncoderContext = (zzcw) context;
        // Always fails with a NullPointerException.
        throw null;
    }

    static {
        zzmq errorCodeEventEncoder = new zzmq();
        zza = errorCodeEventEncoder;
        // This "errorCode" takes tag 1 because it is the only field here. Tags are set per class,
        // and other classes give the same name tag 2.
        zzcs descriptorBuilder = zzcu.zza("errorCode");
        zzdk fieldKeyBuilder = new zzdk();
        fieldKeyBuilder.zza(1);
        descriptorBuilder.zza(fieldKeyBuilder.zzb());
        zzb = descriptorBuilder.zzb();
    }
}
