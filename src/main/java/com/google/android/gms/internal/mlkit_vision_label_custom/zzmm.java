/*
 * Keeps one shared zzcv instance and two zzcu descriptors, "x" with tag 1 and "y" with tag 2,
 * built once in the static initializer. Its zza method casts the value to zzte and the context to
 * zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzmm implements zzcv {
    static final zzmm zza;
    private static final zzcu zzb;
    private static final zzcu zzc;

    private zzmm() {
    }

    @Override
    public final void zza(Object value, Object context) throws IOException {
        zzte point2 = (zzte) value;
        zzcw objectEncoderContext = (zzcw) context;
        // Always fails with a NullPointerException.
        throw null;
    }

    static {
        zzmm pointEncoder = new zzmm();
        zza = pointEncoder;
        // Build steps: the name starts a builder, a zzdk carries the tag, and zzb() finishes each
        // part, giving zzb tag 1 and zzc tag 2.
        zzcs descriptorBuilder = zzcu.zza("x");
        zzdk fieldKeyBuilder = new zzdk();
        fieldKeyBuilder.zza(1);
        descriptorBuilder.zza(fieldKeyBuilder.zzb());
        zzb = descriptorBuilder.zzb();
        zzcs descriptorBuilder2 = zzcu.zza("y");
        zzdk fieldKeyBuilder2 = new zzdk();
        fieldKeyBuilder2.zza(2);
        descriptorBuilder2.zza(fieldKeyBuilder2.zzb());
        zzc = descriptorBuilder2.zzb();
    }
}
