package com.caltenor.multiui.views.common.mlkit

import android.media.Image
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.caltenor.multiui.views.common.idle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.label.ImageLabel
import com.google.mlkit.vision.label.ImageLabeler
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognizer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * What the camera sees in a test: the labeler and text-recognition stand-ins recognise nothing, so these
 * shadows answer with the labels and text set here; frames go to the analyzer the app bound to the camera.
 */
object SeenByCamera {
    var labels: List<ImageLabel> = emptyList()
    var text: List<String> = emptyList()

    fun clear() { labels = emptyList(); text = emptyList() }

    @Implements(ImageLabeler::class)
    class Labeler {
        @Implementation
        fun process(image: InputImage): Task<List<ImageLabel>> = Tasks.forResult(labels)
    }

    @Implements(TextRecognizer::class)
    class TextReader {
        @Implementation
        fun process(image: InputImage): Task<Text> =
            Tasks.forResult(Text(text.joinToString("\n"), listOf(Text.TextBlock(text.map { Text.Line(it) }))))
    }

    /** One camera frame (its luminance, a byte a pixel) through the analysis use case, on its executor, then its results on the main thread. */
    fun frame(analysis: ImageAnalysis, width: Int = 640, height: Int = 480, luminance: ByteArray = ByteArray(width * height)) {
        val done = CountDownLatch(1)
        analysis.backgroundExecutor!!.execute { analysis.analyzer!!.analyze(Frame(width, height, luminance)) }
        analysis.backgroundExecutor!!.execute { done.countDown() }
        check(done.await(10, TimeUnit.SECONDS))
        idle()
    }

    private class Frame(private val width: Int, private val height: Int, private val luminance: ByteArray) : ImageProxy {
        override fun getImage(): Image = object : Image() {
            override fun getFormat() = 35
            override fun getWidth() = this@Frame.width
            override fun getHeight() = this@Frame.height
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes(): Array<Plane> = emptyArray()
            override fun close() {}
        }
        override fun getImageInfo() = ImageInfo { 0 }
        override fun getWidth() = width
        override fun getHeight() = height
        override fun getPlanes() = arrayOf<ImageProxy.PlaneProxy>(object : ImageProxy.PlaneProxy {
            override fun getRowStride() = width
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
        })
        override fun close() {}
    }
}
