// Stand-in for ML Kit's ImageLabeling (library not served here): hands out labelers for the
// given options.
package com.google.mlkit.vision.label;

import androidx.annotation.NonNull;
import com.google.mlkit.vision.label.custom.CustomImageLabelerOptions;

public final class ImageLabeling {

    private ImageLabeling() {
    }

    @NonNull
    public static ImageLabeler getClient(@NonNull CustomImageLabelerOptions options) {
        return new ImageLabeler(options);
    }
}
