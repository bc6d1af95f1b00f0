/*
 * Encoder singleton for zzoh values with eleven static descriptors, built in the static
 * initializer in one fixed pattern and numbered 1 to 11 in field order from zzb to zzl. Each
 * descriptor pairs a name with a fresh zzdk's built result, and zza casts its inputs to zzoh and
 * zzcw.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class zzig implements zzcv {
    /**
     * Shared instance; the private constructor keeps code outside the class from creating another.
     */
    static final zzig zza = new zzig();
    private static final zzcu zzb;
    private static final zzcu zzc;
    private static final zzcu zzd;
    private static final zzcu zze;
    private static final zzcu zzf;
    private static final zzcu zzg;
    private static final zzcu zzh;
    private static final zzcu zzi;
    private static final zzcu zzj;
    private static final zzcu zzk;
    private static final zzcu zzl;

    private zzig() {
    }

    @Override
    public final void zza(Object object, Object objectEncoderContext) throws IOException {
        zzoh elementEvent = (zzoh) object;
        zzcw objectEncoderContext2 = (zzcw) objectEncoderContext;
        throw null;
    }

    static {
        // Each block repeats one pattern: start from the name, set the number on a new zzdk,
        // attach that zzdk's built result, then build the descriptor into its field.
        zzcs builder = zzcu.zza("screenName");
        zzdk builder2 = new zzdk();
        builder2.zza(1);
        builder.zza(builder2.zzb());
        zzb = builder.zzb();
        zzcs builder3 = zzcu.zza("sessionId");
        zzdk builder4 = new zzdk();
        builder4.zza(2);
        builder3.zza(builder4.zzb());
        zzc = builder3.zzb();
        zzcs builder5 = zzcu.zza("timestampMs");
        zzdk builder6 = new zzdk();
        builder6.zza(3);
        builder5.zza(builder6.zzb());
        zzd = builder5.zzb();
        zzcs builder7 = zzcu.zza("options");
        zzdk builder8 = new zzdk();
        builder8.zza(4);
        builder7.zza(builder8.zzb());
        zze = builder7.zzb();
        zzcs builder9 = zzcu.zza("elementName");
        zzdk builder10 = new zzdk();
        builder10.zza(5);
        builder9.zza(builder10.zzb());
        zzf = builder9.zzb();
        zzcs builder11 = zzcu.zza("isAutoCaptureMode");
        zzdk builder12 = new zzdk();
        builder12.zza(6);
        builder11.zza(builder12.zzb());
        zzg = builder11.zzb();
        // pageIndex takes 7 and appliedToAllPages takes 8, continuing the numbering in the order
        // the fields are declared.
        zzcs builder13 = zzcu.zza("pageIndex");
        zzdk builder14 = new zzdk();
        builder14.zza(7);
        builder13.zza(builder14.zzb());
        zzh = builder13.zzb();
        zzcs builder15 = zzcu.zza("appliedToAllPages");
        zzdk builder16 = new zzdk();
        builder16.zza(8);
        builder15.zza(builder16.zzb());
        zzi = builder15.zzb();
        zzcs builder17 = zzcu.zza("errorCode");
        zzdk builder18 = new zzdk();
        builder18.zza(9);
        builder17.zza(builder18.zzb());
        zzj = builder17.zzb();
        zzcs builder19 = zzcu.zza("callerAppId");
        zzdk builder20 = new zzdk();
        builder20.zza(10);
        builder19.zza(builder20.zzb());
        zzk = builder19.zzb();
        // Last descriptor, number 11, stored in zzl.
        zzcs builder21 = zzcu.zza("cleanUpStrokeSize");
        zzdk builder22 = new zzdk();
        builder22.zza(11);
        builder21.zza(builder22.zzb());
        zzl = builder21.zzb();
    }
}
