// Stand-in for CameraX's ImageProxy (library not served here): a camera frame as the analyzer
// receives it; whoever feeds the analyzer supplies it.
package androidx.camera.core;

import android.media.Image;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ImageProxy {

    @Nullable
    Image getImage();

    @NonNull
    ImageInfo getImageInfo();

    void close();
}
