// Stand-in for CameraX's CameraSelector (library not served here): keeps the lens facing asked
// for.
package androidx.camera.core;

import androidx.annotation.NonNull;

public class CameraSelector {

    public static final int LENS_FACING_BACK = 1;

    private final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public static class Builder {

        private int lensFacing;

        @NonNull
        public Builder requireLensFacing(int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        @NonNull
        public CameraSelector build() {
            return new CameraSelector(lensFacing);
        }
    }
}
