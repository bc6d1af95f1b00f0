// Stand-in for CameraX's Preview (library not served here): keeps its target ratio and rotation
// and the surface provider it is given; no frames are shown.
package androidx.camera.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Preview extends UseCase {

    private final int targetAspectRatio;
    private final int targetRotation;
    private SurfaceProvider surfaceProvider;

    private Preview(int targetAspectRatio, int targetRotation) {
        this.targetAspectRatio = targetAspectRatio;
        this.targetRotation = targetRotation;
    }

    public void setSurfaceProvider(@Nullable SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public interface SurfaceProvider {
    }

    public static class Builder {

        private int targetAspectRatio;
        private int targetRotation;

        @NonNull
        public Builder setTargetAspectRatio(int aspectRatio) {
            this.targetAspectRatio = aspectRatio;
            return this;
        }

        @NonNull
        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        @NonNull
        public Preview build() {
            return new Preview(targetAspectRatio, targetRotation);
        }
    }
}
