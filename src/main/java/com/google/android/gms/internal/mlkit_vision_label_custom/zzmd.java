/*
 * Holds one shared zzcv instance, zza, with a single zzcu descriptor named errorCode and numbered
 * 1, built at class load; its zza method takes the value as a zzsz.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzmd implements zzcv {
    static final zzmd zza = new zzmd();
    private static final zzcu zzb;

    // Field descriptor tagged with its protobuf field number.
    static {
        zzcs descriptorBuilder = zzcu.zza("errorCode");
        zzdk builder = new zzdk();
        builder.zza(1);
        descriptorBuilder.zza(builder.zzb());
        zzb = descriptorBuilder.zzb();
    }

    private zzmd() {
    }

    @Override
    public final void zza(Object value, Object output) throws IOException {
        zzsz event = (zzsz) value;
        zzcw encoderContext = (zzcw) output;

        throw null;
    }
}
