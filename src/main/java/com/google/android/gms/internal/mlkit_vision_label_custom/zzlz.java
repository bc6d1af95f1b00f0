/*
 * Holds one shared zzcv instance, zza, with a single zzcu descriptor named userSelectedArea and
 * numbered 1, built at class load; its zza method takes the value as a zzsv.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzlz implements zzcv {
    static final zzlz zza = new zzlz();
    private static final zzcu zzb;

    // Field descriptor tagged with its protobuf field number.
    static {
        zzcs descriptorBuilder = zzcu.zza("userSelectedArea");
        zzdk builder = new zzdk();
        builder.zza(1);
        descriptorBuilder.zza(builder.zzb());
        zzb = descriptorBuilder.zzb();
    }

    private zzlz() {
    }

    @Override
    public final void zza(Object value, Object output) throws IOException {
        zzsv event = (zzsv) value;
        zzcw encoderContext = (zzcw) output;

        throw null;
    }
}
