// Stand-in for CameraX's Camera (library not served here): what a bind hands back; no camera
// device is opened here.
package androidx.camera.core;

public class Camera {

    public Camera() {
    }
}
