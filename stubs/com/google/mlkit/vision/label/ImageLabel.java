// Stand-in for ML Kit's ImageLabel (library not served here): one label with its confidence and
// its index in the model's label list.
package com.google.mlkit.vision.label;

import androidx.annotation.NonNull;

public class ImageLabel {

    private final String text;
    private final float confidence;
    private final int index;

    public ImageLabel(@NonNull String text, float confidence, int index) {
        this.text = text;
        this.confidence = confidence;
        this.index = index;
    }

    @NonNull
    public String getText() {
        return text;
    }

    public float getConfidence() {
        return confidence;
    }

    public int getIndex() {
        return index;
    }
}
