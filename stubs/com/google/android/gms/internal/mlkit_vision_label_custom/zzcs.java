// Stand-in for a type of ML Kit's internal encoders (library not served here): a plain declaration
// so that the first commit's files in this package compile.

package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.util.ArrayList;
import java.util.List;

final class zzcs {
    private final String name;
    private final List<Object> properties = new ArrayList<>();

    zzcs(String name) {
        this.name = name;
    }

    zzcs zza(Object property) {
        properties.add(property);
        return this;
    }

    zzcu zzb() {
        return new zzcu(name, properties);
    }
}
