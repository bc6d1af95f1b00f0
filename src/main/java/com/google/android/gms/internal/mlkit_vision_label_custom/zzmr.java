/*
 * Keeps one shared zzcv instance and one zzcu descriptor, "modelLanguage" with tag 1. Its zza
 * method casts the value to zztj and the context to zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzmr implements zzcv {
    /**
     * The initializer runs in textual order, so this instance exists before the static block below
     * builds zzb.
     */
    static final zzmr zza = new zzmr();
    private static final zzcu zzb;

    private zzmr() {
    }

    @Override
    public final void zza(Object value, Object context) throws IOException {
        zztj languageInfo = (zztj) value;
        zzcw objectEncoderContext = (zzcw) context;
        // Always fails with a NullPointerException.
        throw null;
    }

    static {
        zzcs descriptorBuilder = zzcu.zza("modelLanguage");
        zzdk fieldKeyBuilder = new zzdk();
        fieldKeyBuilder.zza(1);
        descriptorBuilder.zza(fieldKeyBuilder.zzb());
        zzb = descriptorBuilder.zzb();
    }
}
