// Stand-in for ML Kit's ImageLabeler (library not served here): no model runs here, so every
// image is answered with no labels through a finished Task.
package com.google.mlkit.vision.label;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.label.custom.CustomImageLabelerOptions;
import java.util.Collections;
import java.util.List;

public class ImageLabeler {

    private final CustomImageLabelerOptions options;

    ImageLabeler(CustomImageLabelerOptions options) {
        this.options = options;
    }

    @NonNull
    public Task<List<ImageLabel>> process(@NonNull InputImage image) {
        return Tasks.forResult(Collections.<ImageLabel>emptyList());
    }

    public void close() {
    }
}
