/*
 * Holds one shared zzcv instance, zza, with a single zzcu descriptor named shadowRemovalType and
 * numbered 1, built at class load; its zza method takes the value as a zzsr.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzlv implements zzcv {
    static final zzlv zza = new zzlv();
    private static final zzcu zzb;

    // Field descriptor tagged with its protobuf field number.
    static {
        zzcs descriptorBuilder = zzcu.zza("shadowRemovalType");
        zzdk builder = new zzdk();
        builder.zza(1);
        descriptorBuilder.zza(builder.zzb());
        zzb = descriptorBuilder.zzb();
    }

    private zzlv() {
    }

    @Override
    public final void zza(Object value, Object output) throws IOException {
        zzsr event = (zzsr) value;
        zzcw encoderContext = (zzcw) output;

        throw null;
    }
}
