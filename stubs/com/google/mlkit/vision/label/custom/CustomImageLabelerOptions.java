// Stand-in for ML Kit's CustomImageLabelerOptions (library not served here): keeps the remote
// model and the confidence threshold it is built with.
package com.google.mlkit.vision.label.custom;

import androidx.annotation.NonNull;
import com.google.mlkit.common.model.CustomRemoteModel;

/**
 * Carries the remote model and a confidence threshold that stays 0.0 unless the builder sets one.
 */
public class CustomImageLabelerOptions {

    private final CustomRemoteModel remoteModel;
    private final float confidenceThreshold;

    private CustomImageLabelerOptions(CustomRemoteModel remoteModel, float confidenceThreshold) {
        this.remoteModel = remoteModel;
        this.confidenceThreshold = confidenceThreshold;
    }

    public static class Builder {

        private final CustomRemoteModel remoteModel;
        private float confidenceThreshold;

        public Builder(@NonNull CustomRemoteModel remoteModel) {
            this.remoteModel = remoteModel;
        }

        @NonNull
        public Builder setConfidenceThreshold(float confidenceThreshold) {
            this.confidenceThreshold = confidenceThreshold;
            return this;
        }

        @NonNull
        public CustomImageLabelerOptions build() {
            return new CustomImageLabelerOptions(remoteModel, confidenceThreshold);
        }
    }
}
