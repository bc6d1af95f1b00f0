// Stand-in for CameraX's UseCase (library not served here): the common type of what is bound to
// a lifecycle.
package androidx.camera.core;

public abstract class UseCase {

    UseCase() {
    }
}
