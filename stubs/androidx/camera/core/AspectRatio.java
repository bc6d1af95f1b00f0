// Stand-in for CameraX's AspectRatio (library not served here): the two ratio constants.
package androidx.camera.core;

public final class AspectRatio {

    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;

    private AspectRatio() {
    }
}
