// Stand-in for CameraX's ImageProxy (library not served here): a camera frame as the analyzer
// receives it, with its size and planes (the first holding its luminance); whoever feeds the
// analyzer supplies it.
package androidx.camera.core;

import android.media.Image;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.nio.ByteBuffer;

public interface ImageProxy {

    @Nullable
    Image getImage();

    @NonNull
    ImageInfo getImageInfo();

    int getWidth();

    int getHeight();

    @NonNull
    PlaneProxy[] getPlanes();

    void close();

    interface PlaneProxy {

        int getRowStride();

        @NonNull
        ByteBuffer getBuffer();
    }
}
