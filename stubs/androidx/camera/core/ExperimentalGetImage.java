// Stand-in for CameraX's ExperimentalGetImage (library not served here): the marker the code
// opts in to before reading ImageProxy.getImage().
package androidx.camera.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalGetImage {
}
