/*
 * Declares a final class whose only members override Object's equals and hashCode.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

public final class zzfk {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
