// Stand-in for ML Kit's TextRecognition (library not served here): hands out recognizers for the
// given options.
package com.google.mlkit.vision.text;

import androidx.annotation.NonNull;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class TextRecognition {

    private TextRecognition() {
    }

    @NonNull
    public static TextRecognizer getClient(@NonNull TextRecognizerOptions options) {
        return new TextRecognizer(options);
    }
}
