/*
 * Provides one shared zzcv implementation for zzdz records. It uses the same three descriptor
 * names and tags as the zzdx encoder, logEventKey 1, eventCount 2 and inferenceDurationStats 3.
 * The descriptors are built once, when the class is initialized.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzfs implements zzcv {
    static final zzfs zza = new zzfs();
    private static final zzcu zzb;
    private static final zzcu zzc;
    private static final zzcu zzd;

    static {
        // A fresh zzdk gives each descriptor its tag, and the zzdk's zzb result is attached to the
        // name builder before zzb yields the stored zzcu.
        zzcs logEventKeyBuilder = zzcu.zza("logEventKey");
        zzdk logEventKeyKeyBuilder = new zzdk();
        logEventKeyKeyBuilder.zza(1);
        logEventKeyBuilder.zza(logEventKeyKeyBuilder.zzb());
        zzb = logEventKeyBuilder.zzb();
        zzcs eventCountBuilder = zzcu.zza("eventCount");
        zzdk eventCountKeyBuilder = new zzdk();
        eventCountKeyBuilder.zza(2);
        eventCountBuilder.zza(eventCountKeyBuilder.zzb());
        zzc = eventCountBuilder.zzb();
        zzcs inferenceDurationStatsBuilder = zzcu.zza("inferenceDurationStats");
        zzdk inferenceDurationStatsKeyBuilder = new zzdk();
        inferenceDurationStatsKeyBuilder.zza(3);
        inferenceDurationStatsBuilder.zza(inferenceDurationStatsKeyBuilder.zzb());
        zzd = inferenceDurationStatsBuilder.zzb();
    }

    /**
     * Private, so the static zza field is the only instance.
     */
    private zzfs() {}

    @Override
    public final void zza(Object obj, Object context) throws IOException {
        // If obj is not a zzdz or context is not a zzcw, these casts throw ClassCastException.
        zzdz logEventSummaryRecord = (zzdz) obj;
        zzcw objectEncoderContext = (zzcw) context;
        throw null;
    }
}
