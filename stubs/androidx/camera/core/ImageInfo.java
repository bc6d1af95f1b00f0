// Stand-in for CameraX's ImageInfo (library not served here): a frame's rotation.
package androidx.camera.core;

public interface ImageInfo {

    int getRotationDegrees();
}
