// Stand-in for ML Kit's CustomRemoteModel (library not served here): a remote model named by its
// Firebase model source.
package com.google.mlkit.common.model;

import androidx.annotation.NonNull;
import com.google.mlkit.linkfirebase.FirebaseModelSource;

public class CustomRemoteModel {

    private final FirebaseModelSource modelSource;

    private CustomRemoteModel(FirebaseModelSource modelSource) {
        this.modelSource = modelSource;
    }

    public static class Builder {

        private final FirebaseModelSource modelSource;

        public Builder(@NonNull FirebaseModelSource modelSource) {
            this.modelSource = modelSource;
        }

        @NonNull
        public CustomRemoteModel build() {
            return new CustomRemoteModel(modelSource);
        }
    }
}
