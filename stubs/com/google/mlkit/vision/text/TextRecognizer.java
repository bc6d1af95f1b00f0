// Stand-in for ML Kit's TextRecognizer (library not served here): no recognizer runs here, so
// every image is answered with empty text through a finished Task.
package com.google.mlkit.vision.text;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import java.util.Collections;

public class TextRecognizer {

    private final TextRecognizerOptions options;

    TextRecognizer(TextRecognizerOptions options) {
        this.options = options;
    }

    @NonNull
    public Task<Text> process(@NonNull InputImage image) {
        return Tasks.forResult(new Text("", Collections.<Text.TextBlock>emptyList()));
    }

    public void close() {
    }
}
