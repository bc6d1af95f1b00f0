// Stand-in for a type of ML Kit's internal encoders (library not served here): a plain declaration
// so that the first commit's files in this package compile.

package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.util.List;

final class zzcu {
    final String name;
    final List<Object> properties;

    zzcu(String name, List<Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    static zzcs zza(String name) {
        return new zzcs(name);
    }
}
