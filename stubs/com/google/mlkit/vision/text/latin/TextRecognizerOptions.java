// Stand-in for ML Kit's Latin-script TextRecognizerOptions (library not served here): the
// default options the recognizer is asked for.
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {

    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
