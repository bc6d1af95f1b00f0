/*
 * Holds one shared zzcv instance, zza, with a single zzcu descriptor named confidence and numbered
 * 1, built at class load; its zza method takes the value as a zzss.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzlx implements zzcv {
    static final zzlx zza = new zzlx();
    private static final zzcu zzb;

    // Field descriptor tagged with its protobuf field number.
    static {
        zzcs descriptorBuilder = zzcu.zza("confidence");
        zzdk builder = new zzdk();
        builder.zza(1);
        descriptorBuilder.zza(builder.zzb());
        zzb = descriptorBuilder.zzb();
    }

    private zzlx() {
    }

    @Override
    public final void zza(Object value, Object output) throws IOException {
        zzss event = (zzss) value;
        zzcw encoderContext = (zzcw) output;

        throw null;
    }
}
