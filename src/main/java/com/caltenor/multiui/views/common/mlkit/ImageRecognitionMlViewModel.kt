/*
 * Turns camera frames into content. Each ImageAnalysis frame goes through ML Kit text recognition,
 * an image labeler, or both in turn, and a match becomes a resource id or a 3D model URL.
 * Resources are looked up in CronoContent, checked against the user's role and published through
 * LiveData, with dialog codes in showDialog. loadRemoteRaModel must run before frames arrive so
 * the classifiers exist, and the boolean flags decide which frames may still produce a result.
 */
package com.caltenor.multiui.views.common.mlkit

import android.app.Application
import androidx.camera.core.ImageAnalysis
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.mlkit.vision.label.ImageLabel
import com.google.mlkit.vision.text.Text
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.synchronization.CronoManagerSingleDownloads
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.data.remote.FirebaseMLManager
import com.caltenor.multiui.managers.events.EventBusSingleDownload
import com.caltenor.multiui.managers.preferences.GetSharedPreference
import com.caltenor.multiui.managers.synchManager.ManagerSingleDownloads
import com.caltenor.multiui.views.common.mlkit.utils.MachineLearningUtils
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.java.KoinJavaComponent
import java.util.concurrent.Executor

private const val HTTPS = "https"
private const val HTTP = "http"
private const val PREFIX_LABEL_RESOURCE = "r_"
private const val MINIMUN_MATCHED_WORDS_ALLOWED = 3
private const val KEY_CONCEPT_1 = "#KeyConcepts"
private const val KEY_CONCEPT_2 = "#PalabrasClave"
private const val MAP_KEYS_TEXT_DELIMITER = "/"
private const val TEXT_TO_REPLACE = "\\s"

class ImageRecognitionMlViewModel(application: Application) : AndroidViewModel(application) {

    var imageAnalyzer: ImageAnalysis? = null
    private var imageClassifier: ImageClassifier? = null
    private var textClassifier: TextRecognitionClassifier? = null

    /**
     * Maps recognized key text to a resource id and is stored per user and active level; null
     * sends loadRemoteRaModel down the label-only path.
     */
    var map: Map<String, Int>? = null
    /**
     * Set once openResource publishes a resource, after which it never publishes again.
     */
    var isAlreadyLaunch = false
    /**
     * Set by any numeric id. While true, Farias Brito frames are ignored, default text frames act
     * only on a match, and labels skip openWebView.
     */
    var isProcessingImage = false
    var isProcessingImageFromWebView = false
    var isResourceFromProcessedImage = false
    /**
     * Used by the default analyzer only: false sends the next frame to text recognition and true
     * sends it to the labeler; each branch flips it.
     */
    var useNextDetector = false

    private val mResultLiveData = MutableLiveData<CronoResource?>()
    val resultLiveData: LiveData<CronoResource?> get() = mResultLiveData
    /**
     * Last lookup of processAnalyzedResult, which download() tries first.
     */
    private var currentResource: CronoResource? = null

    private val urlModel = MutableLiveData<String?>()
    val resultUrlModel: LiveData<String?> get() = urlModel

    private val mResourceFromProcessedImage = MutableLiveData<CronoResource?>()
    val resourceFromProcessedImage: LiveData<CronoResource?> get() = mResourceFromProcessedImage
    /**
     * Last lookup of openResource, which download() falls back to.
     */
    private var currentResourceFromopenWebView: CronoResource? = null

    private val mShowDialog = MutableLiveData<Int?>()
    val showDialog: LiveData<Int?> get() = mShowDialog

    private val getSharedPreferenceLazy by KoinJavaComponent.inject<GetSharedPreference>(GetSharedPreference::class.java)

    fun loadRemoteRaModel() {
        try {
            // A failure in this block goes to Crashlytics and leaves any uncreated classifier
            // null; EventBus registration below still runs.
            val currentSession = CronoSessionManager.sharedInstance().currentSession
            map = getSharedPreferenceLazy.getJsonRa(
                currentSession.user.identification,
                currentSession.activeLevel.identification
            )
            // Without a stored map only the labeler is created, once the remote model is on the
            // device, and useNextDetector starts true. Since textClassifier stays null, each text
            // turn just flips back, so every other frame is released unprocessed.
            if (map == null) {
                FirebaseMLManager.isRemoteModelDownloaded(isModelDownloaded = { isDownloaded ->
                    if (isDownloaded) {
                        imageClassifier = ImageClassifier()
                        useNextDetector = true
                        mShowDialog.value = DIALOG.NOT_SHOW
                    } else {
                        mShowDialog.value = DIALOG.NO_REMOTE_MODEl
                    }
                }, onFailure = {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    mShowDialog.value = DIALOG.NO_REMOTE_MODEl
                })
            } else {
                textClassifier = TextRecognitionClassifier()
                imageClassifier = ImageClassifier()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // EventBus throws on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Both callbacks release the analyzing flag and close the ImageProxy so the camera can deliver
     * the next frame.
     */
    private fun getFariasBritoImageMlAnalyzer(): ImageMLAnalyzer {
        return ImageMLAnalyzer { imageSFN, imageProxy, machineLearningUtils ->
            textClassifier?.processImageWithText(imageSFN, onSuccess = { blockText ->
                if (!isProcessingImage) {
                    val result =
                        when (blockText.text.isNotBlank()) {
                            true -> processLineTextFariasBrito(blockText)
                            false -> "No result"
                        }
                    // Only a match reaches processAnalyzedResult, so an empty frame never clears
                    // isProcessingImage here.
                    if ("No result" != result) {
                        processAnalyzedResult(result)
                    }
                }
                machineLearningUtils.analyzing(false)
                imageProxy.close()

            }, onFailure = {
                machineLearningUtils.analyzing(false)
                imageProxy.close()
            })

        }

    }

    private fun getDefaultImageMlAnalyzer(): ImageMLAnalyzer {
        return ImageMLAnalyzer { imageSFN, imageProxy, machineLearningUtils ->
            if (!useNextDetector) {
                textClassifier?.processImageWithText(imageSFN, onSuccess = { blockText ->
                    val result = when (blockText.text.isNotBlank()) {
                        true -> processLineText(blockText)
                        false -> "No result"
                    }
                    // A frame without a key concept leaves the result being handled in place.
                    if (!isProcessingImage || "No result" != result) processAnalyzedResult(result)
                    useNextDetector = true
                    machineLearningUtils.analyzing(false)
                    imageProxy.close()

                }, onFailure = {
                    machineLearningUtils.analyzing(false)
                    imageProxy.close()
                })
                // This is checked right after the asynchronous call starts, so it acts only when
                // textClassifier is null: the frame is released at once and the labeler gets the
                // next one.
                if (textClassifier == null) {
                    useNextDetector = true
                    machineLearningUtils.analyzing(false)
                    imageProxy.close()
                }
            } else {
                // Whatever the label result, useNextDetector goes back to false so the next frame
                // returns to text recognition.
                imageClassifier?.processImage(imageSFN, onSuccess = { resultList ->
                    val result = processResult(resultList)
                    if ("No result" != result && !isProcessingImage) {
                        openWebView(result)
                    }
                    useNextDetector = false
                    machineLearningUtils.analyzing(false)
                    imageProxy.close()

                }, onFailure = {
                    machineLearningUtils.analyzing(false)
                    imageProxy.close()
                })
            }
        }
    }

    fun initAnalyzer(cameraExecutor: Executor) {
        // Farias Brito builds get the text-only analyzer; the rest alternate between text and
        // labels.
        val analyzer = if (UnoiApplication.isFariasBrito(getApplication<Application>().applicationContext)) {
            getFariasBritoImageMlAnalyzer()
        } else {
            getDefaultImageMlAnalyzer()
        }
        imageAnalyzer = ImageAnalysis.Builder()
            .build()
            .apply { setAnalyzer(cameraExecutor, analyzer) }
    }

    // A key matches once at least three of its "/"-separated words appear in the recognized text
    internal fun processLineTextFariasBrito(blockText: Text): String? {
        val mapCurrentHashMap = map
        if (mapCurrentHashMap != null && mapCurrentHashMap.isNotEmpty()) {
            val map = mapCurrentHashMap.entries.associate {
                (it.key.split("/")) to it.value
            }
            val text = blockText.text.unaccent()
            // Keys are tried in map order; the first to reach three matching words wins.
            for ((words, value) in map) {
                var counter = 0
                for (word in words) {
                    // This is a case-insensitive, accent-free substring test, so "sol" also counts
                    // inside "solar", and blank parts from doubled slashes are skipped. For words
                    // luz/planta/agua/sol and the text "o sol aquece a planta e a agua", luz
                    // misses and the count reaches three at sol, returning that key's value.
                    if (text.contains(word.unaccent(), true) && word.isNotBlank()) {
                        counter++
                    }
                    if (counter >= 3) {
                        return value.toString()
                    }

                }
            }
            return "No result"

        } else {
            return "No result"
        }
    }


    /**
     * Finds a line that is exactly one of the two marker tags and takes the next line of the same
     * block as the key. That line is lowercased and stripped of whitespace and accents, so "Ciclo
     * del Água" becomes "ciclodelagua". A marker on a block's last line is skipped, and the first
     * key found in the map wins.
     */
    internal fun processLineText(blockText: Text): String? {
        blockText.textBlocks.forEach { it1 ->
            it1.lines.forEach { it2 ->
                if (it2.text == "#KeyConcepts" || it2.text == "#PalabrasClave") {
                    it1.lines.indexOf(it2).plus(1)
                        .let { itempCount ->
                            if (itempCount < it1.lines.size) {
                                val item = it1.lines[itempCount].text.lowercase().replace("""\s""".toRegex(), "").unaccent()
                                if (map?.containsKey(item) == true) {
                                    return map?.get(item)?.toString()
                                }
                            }
                        }

                }
            }
        }

        return "No result"
    }

    private fun String.unaccent(): String = StringUtils.stripAccents(this)

    internal fun processResult(result: List<ImageLabel>): String {
        return if (result.isNotEmpty()) {
            // Only the most confident label's text is used.
            result.sortedByDescending { it.confidence }[0].text
        } else {
            "No result"
        }
    }

    /**
     * Without "r_", substringAfter returns the whole string, so a bare id like "42" passes through
     * and "No result" stays non-numeric.
     */
    private fun getResourceIdFromLabel(result: String?): String? =
        result?.substringAfter("r_")

    internal fun processAnalyzedResult(result: String?) {
        val processResult = getResourceIdFromLabel(result)
        currentResource = null
        val currentUser = CronoSessionManager.sharedInstance().currentSession.user

        // A non-numeric value, including "No result", only clears isProcessingImage. A numeric id
        // sets it, and it stays set in every branch below.
        processResult?.toLongOrNull()?.let { id ->
            isProcessingImage = true
            val resource = CronoContent.sharedInstance().getResource(id)
            currentResource = resource
            when {
                // Teachers need only an available resource, students also need
                // isStudentAvailableOffline, and school admins need isTeacherAvailableOffline. An
                // unavailable resource asks to DOWNLOAD whatever the role; a missing resource, or
                // a role that fails, shows ERROR.
                resource != null && resource.isAvailable &&
                    ((currentUser.isStudent && currentResource?.isStudentAvailableOffline == true) ||
                        currentUser.isTeacher ||
                        (currentUser.isAdminSchool && currentResource?.isTeacherAvailableOffline == true)) -> {
                    mResultLiveData.postValue(currentResource ?: resource)
                    mShowDialog.value = DIALOG.NOT_SHOW
                }
                currentResource != null && currentResource?.isAvailable != true -> {
                    mShowDialog.value = DIALOG.DOWNLOAD
                }
                else -> {
                    isProcessingImage = true
                    mShowDialog.value = DIALOG.ERROR
                }
            }
        } ?: kotlin.run {
            isProcessingImage = false
        }
    }


    private fun openResource(result: String?) {
        val processResult = getResourceIdFromLabel(result)
        currentResourceFromopenWebView = null
        val currentUser = CronoSessionManager.sharedInstance().currentSession.user

        processResult?.toLongOrNull()?.let { id ->
            isProcessingImageFromWebView = true
            val resource = CronoContent.sharedInstance().getResource(id)
            currentResourceFromopenWebView = resource
            when {
                // If the resource is available but the role check fails, or a resource was already
                // launched, no branch acts and isProcessingImageFromWebView stays true, so
                // openWebView stops calling here.
                resource != null && resource.isAvailable && !isAlreadyLaunch -> {
                    if ((currentUser.isStudent && currentResourceFromopenWebView?.isStudentAvailableOffline == true) ||
                        currentUser.isTeacher ||
                        (currentUser.isAdminSchool && currentResourceFromopenWebView?.isTeacherAvailableOffline == true)
                    ) {
                        isAlreadyLaunch = true
                        isProcessingImageFromWebView = false
                        mResourceFromProcessedImage.postValue(
                            currentResourceFromopenWebView ?: resource
                        )
                        mShowDialog.value = DIALOG.NOT_SHOW
                    }
                }
                currentResourceFromopenWebView != null && currentResourceFromopenWebView?.isAvailable != true -> {
                    mShowDialog.value = DIALOG.DOWNLOAD
                    // This routes the finished download to resourceFromProcessedImage in
                    // onMessageEvent.
                    isResourceFromProcessedImage = true
                }
                currentResourceFromopenWebView == null -> {
                    isProcessingImageFromWebView = true
                    mShowDialog.value = DIALOG.ERROR
                }
            }
        } ?: kotlin.run {
            isProcessingImageFromWebView = false
        }
    }


    internal fun openWebView(result: String?) {
        // An entry whose key equals the label either opens its numeric resource id or, when the
        // value starts with http, publishes the URL and sets isProcessingImage; both need
        // isProcessingImageFromWebView false.
        MachineLearningUtils().getMapWith3DModelUrl().forEach {
            when {
                it.key == result && isNumeric(it.value) -> if (!isProcessingImageFromWebView) openResource(
                    it.value
                )
                it.key == result && (it.value.startsWith("http") || it.value.startsWith("https")) -> {
                    if (!isProcessingImageFromWebView) {
                        isProcessingImage = true
                        urlModel.postValue(it.value)
                    }
                }
            }
        }
    }

    private fun isNumeric(value: String) = value.toIntOrNull() != null


    fun download() {
        // Nothing happens while another download runs. currentResource takes priority and clears
        // isResourceFromProcessedImage so completion goes to resultLiveData; the web-view resource
        // keeps the flag that openResource set.
        if (!CronoManagerSingleDownloads.sharedInstance().existDownloadsInProgress() && currentResource != null) {
            isResourceFromProcessedImage = false
            ManagerSingleDownloads.getShareInstance()
                .downloadResource(getApplication(), currentResource)
            mShowDialog.value = DIALOG.LOADING
        } else if (!CronoManagerSingleDownloads.sharedInstance()
                .existDownloadsInProgress() && currentResourceFromopenWebView != null
        ) {
            ManagerSingleDownloads.getShareInstance()
                .downloadResource(getApplication(), currentResourceFromopenWebView)
            mShowDialog.value = DIALOG.LOADING
        }
    }

    fun close() {
        // Only the image labeler is closed here.
        imageClassifier?.close()
    }

    override fun onCleared() {
        // Pairs with the registration in loadRemoteRaModel.
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusSingleDownload) {
        val actualResourceDownloading = event.actualResourceDownloading
        // Only available resources are forwarded, and the flag picks which LiveData receives each
        // one.
        if (actualResourceDownloading?.isAvailable == true && !isResourceFromProcessedImage) {
            mResultLiveData.postValue(actualResourceDownloading)
        } else if (actualResourceDownloading?.isAvailable == true && isResourceFromProcessedImage) {
            mResourceFromProcessedImage.postValue(actualResourceDownloading)
        }
    }

    object DIALOG {
        const val LOADING = 1
        const val ERROR = 2
        const val DOWNLOAD = 3
        const val NO_REMOTE_MODEl = 4
        const val NOT_SHOW = 5
    }

}
