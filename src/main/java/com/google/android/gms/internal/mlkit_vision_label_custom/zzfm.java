/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

public final class zzfm {
}
