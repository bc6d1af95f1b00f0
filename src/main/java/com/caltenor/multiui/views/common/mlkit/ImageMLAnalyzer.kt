package com.caltenor.multiui.views.common.mlkit

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.caltenor.multiui.views.common.mlkit.utils.MachineLearningUtils

@Suppress("TooManyFunctions", "BooleanPropertyNaming")
class ImageMLAnalyzer constructor(
    private val listener: (InputImage, ImageProxy, MachineLearningUtils) -> Unit
) : ImageAnalysis.Analyzer {

    private val machineLearningUtils: MachineLearningUtils = MachineLearningUtils()

    @androidx.annotation.OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        // Frames that arrive while a previous one is still being analyzed are skipped. The
        // listener gets this utils instance so it can clear the flag.
        if (!machineLearningUtils.isNowAnalyzing()) {
            machineLearningUtils.analyzing(true)
            // The rotation lets ML Kit correct the frame's orientation.
            val rotationDegrees = imageProxy.imageInfo.rotationDegrees
            imageProxy.image?.let { mediaImage ->
                val image = InputImage.fromMediaImage(mediaImage, rotationDegrees)
                listener.invoke(image, imageProxy, machineLearningUtils)
            }
        }
    }
}
