// Stand-in for a type of ML Kit's internal encoders (library not served here): a plain declaration
// so that the first commit's files in this package compile.

package com.google.android.gms.internal.mlkit_vision_label_custom;

final class zzqi {
}
