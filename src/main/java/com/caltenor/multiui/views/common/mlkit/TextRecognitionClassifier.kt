/*
 * Wraps ML Kit's Latin-script text recognizer, handing each image's recognized Text or error to
 * caller callbacks once recognition finishes asynchronously.
 */
package com.caltenor.multiui.views.common.mlkit

import android.util.Log
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.IOException

class TextRecognitionClassifier {

    private var detector: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    fun processImageWithText(
        image: InputImage,
        onSuccess: (Text) -> Unit,
        onFailure: (Exception) -> Unit,
    ) {
        // Without an executor, the Task delivers both listeners on the main thread after
        // recognition completes.
        detector.process(image)
            .addOnSuccessListener { text ->
                onSuccess(text)
            }
            .addOnFailureListener { e ->
                onFailure(e)
            }
    }


    /**
     * Releases the recognizer; an IOException is logged rather than thrown.
     */
    internal fun close() {
        try {
            detector.close()
        } catch (e: IOException) {
            Log.e("TAG", "Unable to close the detector instance", e)
        }
    }


    companion object {
        const val NORESULT = "No result"
    }
}
