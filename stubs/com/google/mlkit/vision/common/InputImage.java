// Stand-in for ML Kit's InputImage (library not served here): keeps the camera frame and its
// rotation that the recognizers are given.
package com.google.mlkit.vision.common;

import android.media.Image;
import androidx.annotation.NonNull;

public class InputImage {

    private final Image mediaImage;
    private final int rotationDegrees;

    private InputImage(Image mediaImage, int rotationDegrees) {
        this.mediaImage = mediaImage;
        this.rotationDegrees = rotationDegrees;
    }

    @NonNull
    public static InputImage fromMediaImage(@NonNull Image image, int rotationDegrees) {
        return new InputImage(image, rotationDegrees);
    }
}
