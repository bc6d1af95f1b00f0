/*
 * Wraps an ML Kit custom image labeler built on the remote model from FirebaseMLManager, handing
 * each image's labels or error to caller callbacks; close releases the labeler once labeling is
 * done.
 */
package com.caltenor.multiui.views.common.mlkit

import android.util.Log
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.label.ImageLabel
import com.google.mlkit.vision.label.ImageLabeler
import com.google.mlkit.vision.label.ImageLabeling
import com.google.mlkit.vision.label.custom.CustomImageLabelerOptions
import com.caltenor.multiui.data.remote.FirebaseMLManager
import java.io.IOException

class ImageClassifier {

    private var labeler: ImageLabeler? = null

    init {
        // ML Kit drops labels scoring below 0.7 confidence before they reach onSuccess.
        val options =
            CustomImageLabelerOptions.Builder(FirebaseMLManager.getRemoteModel())
                .setConfidenceThreshold(CONFIDENCE_THRESHOLD)
                .build()

        labeler = ImageLabeling.getClient(options)
    }

    fun processImage(
        image: InputImage,
        onSuccess: (List<ImageLabel>) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        // Runs asynchronously, so the callbacks fire later on the Task's listener thread; neither
        // fires when labeler is null.
        labeler?.process(image)
            ?.addOnSuccessListener { labels ->
                onSuccess(labels.toMutableList())
            }
            ?.addOnFailureListener { e ->
                onFailure(e)
            }
    }

    internal fun close() {
        try {
            labeler?.close()
        } catch (e: IOException) {
            Log.e("TAG", "Unable to close the labeler instance", e)
        }
    }

    companion object {
        private const val CONFIDENCE_THRESHOLD: Float = 0.7.toFloat()
        const val NORESULT = "No result"
    }
}
