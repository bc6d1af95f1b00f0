// Stand-in for a type of ML Kit's internal encoders (library not served here): a plain declaration
// so that the first commit's files in this package compile.

package com.google.android.gms.internal.mlkit_vision_label_custom;

abstract class zzon {
    abstract Long zza();

    abstract Long zzb();

    abstract Long zzc();

    abstract Long zzd();

    abstract Long zze();

    abstract Long zzf();
}
