// Stand-in for ML Kit's FirebaseModelSource (library not served here): keeps the name of the
// model published in Firebase.
package com.google.mlkit.linkfirebase;

import androidx.annotation.NonNull;

public class FirebaseModelSource {

    private final String modelName;

    private FirebaseModelSource(String modelName) {
        this.modelName = modelName;
    }

    public static class Builder {

        private final String modelName;

        public Builder(@NonNull String modelName) {
            this.modelName = modelName;
        }

        @NonNull
        public FirebaseModelSource build() {
            return new FirebaseModelSource(modelName);
        }
    }
}
