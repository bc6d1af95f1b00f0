// Stand-in for CameraX's ProcessCameraProvider (library not served here): one provider per
// process, handed out through an already completed future; binding keeps the lifecycle owner,
// selector and use cases (no camera is opened; a host feeds frames to the bound ones), unbindAll
// forgets them.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private LifecycleOwner lifecycleOwner;
    private CameraSelector cameraSelector;
    private final List<UseCase> boundUseCases = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    @NonNull
    public static ListenableFuture<ProcessCameraProvider> getInstance(@NonNull Context context) {
        return CallbackToFutureAdapter.getFuture(completer -> completer.set(INSTANCE));
    }

    @NonNull
    public Camera bindToLifecycle(@NonNull LifecycleOwner lifecycleOwner,
            @NonNull CameraSelector cameraSelector, UseCase... useCases) {
        this.lifecycleOwner = lifecycleOwner;
        this.cameraSelector = cameraSelector;
        boundUseCases.addAll(Arrays.asList(useCases));
        return new Camera();
    }

    @NonNull
    public List<UseCase> getBoundUseCases() {
        return boundUseCases;
    }

    public void unbindAll() {
        lifecycleOwner = null;
        cameraSelector = null;
        boundUseCases.clear();
    }
}
