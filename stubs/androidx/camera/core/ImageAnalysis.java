// Stand-in for CameraX's ImageAnalysis (library not served here): no camera produces frames
// here; the analyzer and its executor are kept so that a host can feed it frames.
package androidx.camera.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.concurrent.Executor;

public class ImageAnalysis extends UseCase {

    private Executor backgroundExecutor;
    private Analyzer analyzer;

    private ImageAnalysis() {
    }

    public void setAnalyzer(@NonNull Executor executor, @NonNull Analyzer analyzer) {
        this.backgroundExecutor = executor;
        this.analyzer = analyzer;
    }

    @Nullable
    public Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }

    @Nullable
    public Analyzer getAnalyzer() {
        return analyzer;
    }

    public interface Analyzer {
        void analyze(@NonNull ImageProxy image);
    }

    public static class Builder {

        @NonNull
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
