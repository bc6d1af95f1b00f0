/*
 * Runs the QR reader between camera, web view and resource opening. onCreateView localizes, wires
 * the web view and shows the reader. onViewCreated registers for download events and starts the
 * camera, asking for permission first when needed. Frames are decoded on one background thread,
 * and each text found is posted to onQrCodeRead on the main thread. isProcessingCode holds off
 * further codes until a dialog is answered, a resource opens or the web view is left.
 * pendingResource ties a started download to its finishing event.
 */
package com.caltenor.multiui.views.common.qr

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.BarcodeCaptureBinding
import com.caltenor.multiui.databinding.FragmentQrReaderBinding
import com.caltenor.multiui.managers.events.EventBusSingleDownload
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.managers.synchManager.ManagerSingleDownloads
import com.caltenor.multiui.views.tablet.common.dialog.DialogLoading
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.Executors

/**
 * QR ("BIDI") reader: shows the back camera in the visual area and handles each code read. A code
 * holding a resource id (optionally prefixed "r_") opens that resource through the host's
 * [OpenResourceFromQrInteraction], offering its download first when it is not on the device; a
 * code holding an http(s) address is shown in the web view, with a return to the reader.
 */
class QrReaderFragment : Fragment() {

    private lateinit var binding: FragmentQrReaderBinding
    /**
     * Stays null when the host does not implement the interface; opening a resource then does
     * nothing.
     */
    private var listener: OpenResourceFromQrInteraction? = null

    /**
     * Set while a read code is being handled, so the codes read meanwhile are ignored.
     */
    private var isProcessingCode = false
    /**
     * Set when the user accepts a download and cleared in onDownloadFinished; download events for
     * other resources are ignored while it is set.
     */
    private var pendingResource: CronoResource? = null
    /**
     * One thread, so frames are analysed one at a time off the main thread; it outlives each view
     * and is shut down only in onDestroy.
     */
    private val cameraExecutor = Executors.newSingleThreadExecutor()

    /**
     * Registered as the fragment is constructed, since a launcher must be registered before the
     * fragment is created.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startCamera()
            } else {
                binding.fragmentQrReaderLabelInfoLabel.text =
                    LanguageManager.sharedInstance().localize(R.string.no_camera_permission)
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OpenResourceFromQrInteraction) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentQrReaderBinding.inflate(inflater, container, false)
        setLenguaje()
        initWebView()
        showReader()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so each view lifetime registers once
        // and events arrive only while the binding's views exist.
        EventBus.getDefault().register(this)
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The executor is kept across views because a recreated view starts the camera again on
        // it.
        cameraExecutor.shutdown()
    }

    /**
     * Localizes the reader's texts; the hosts call it again after a language change.
     */
    fun setLenguaje() {
        binding.fragmentQrReaderLabelInfoLabel.text =
            LanguageManager.sharedInstance().localize(R.string.DESCRIPTION_BIDI)
    }

    private fun initWebView() {
        binding.fragmentQrReaderWebviewContentWebview.webViewClient =
            object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    binding.fragmentQrReaderProgressIndicatorMainProgressBar.show()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.fragmentQrReaderProgressIndicatorMainProgressBar.hide()
                }
            }
        binding.fragmentQrReaderContainerReturnQr.setOnClickListener {
            // Stops the page and returns to reader mode, which lets new codes through.
            binding.fragmentQrReaderWebviewContentWebview.stopLoading()
            showReader()
        }
    }

    private fun showReader() {
        binding.fragmentQrReaderContainerWebview.hide()
        binding.fragmentQrReaderContainerReturnQr.hide()
        binding.fragmentQrReaderProgressIndicatorMainProgressBar.hide()
        binding.fragmentQrReaderContainerVisualArea.show()
        binding.fragmentQrReaderContainerLabelCenter.show()
        isProcessingCode = false
    }

    /**
     * Binds the back camera's preview to the preview view placed in the visual area, and an analysis
     * whose frames are searched for QR codes, each text read handed to [onQrCodeRead] on the main thread.
     */
    private fun startCamera() {
        // Each call inflates the capture layout again and attaches it inside the visual-area
        // frame.
        val capture =
            BarcodeCaptureBinding.inflate(
                layoutInflater,
                binding.fragmentQrReaderContainerVisualAreaFrame,
                true,
            )
        val cameraSelector =
            CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        val mainExecutor = ContextCompat.getMainExecutor(requireContext())
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(capture.preview.surfaceProvider)
                val analysis = ImageAnalysis.Builder().build()
                analysis.setAnalyzer(cameraExecutor) { frame ->
                    val plane = frame.planes[0]
                    val luminance = ByteArray(plane.buffer.remaining()).also { plane.buffer.get(it) }
                    // The row stride is the data width, so padding bytes past each row fall
                    // outside the 0, 0, width, height crop; a 640-pixel-wide frame with rowStride
                    // 704 reads 640 of every 704 bytes.
                    val source = PlanarYUVLuminanceSource(
                        luminance, plane.rowStride, frame.height, 0, 0, frame.width, frame.height, false)
                    try {
                        // A new reader per frame; any ReaderException means no readable code, and
                        // only the decoded text goes on.
                        val code = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
                        // Posted to the main thread because onQrCodeRead touches views and shared
                        // flags; a code seen in several frames is posted each time, and the flag
                        // drops the repeats.
                        mainExecutor.execute { onQrCodeRead(code) }
                    } catch (notFound: ReaderException) {
                        // No code in this frame: the next one is read.
                    } finally {
                        // The analyser gets no further frame until this one is closed, so it is
                        // closed on every path.
                        frame.close()
                    }
                }
                // Clears any earlier binding, so a repeated startCamera does not leave older use
                // cases bound.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, analysis)
            } catch (exc: Exception) {
                // A failure to get the provider or to bind is only recorded; the reader then shows
                // no camera.
                FirebaseCrashlytics.getInstance().recordException(exc)
            }
        }, mainExecutor)
    }

    /**
     * Handles the text of a code read by the camera.
     */
    fun onQrCodeRead(code: String) {
        if (isProcessingCode) {
            return
        }
        val value = code.trim()
        // Web addresses are checked first, so they never reach the id parsing.
        if (value.startsWith("http://") || value.startsWith("https://")) {
            isProcessingCode = true
            showWebContent(value)
            return
        }
        // Codes that hold no resource id are ignored and the reader goes on.
        val resourceId = value.substringAfter("r_").toLongOrNull() ?: return
        // Once set, every branch below must clear it again, through openResource, a dialog's
        // buttons or the end of a download.
        isProcessingCode = true
        val resource = CronoContent.sharedInstance().getResource(resourceId)
        when {
            resource == null ->
                showDialogError(R.string.qr_reader_title_not_available, R.string.qr_reader_message_not_found_resource)
            // A resource not on the device is offered for download before the user's rights are
            // checked.
            !resource.isAvailable -> showDialogDownloadResource(resource)
            // A resource the user may not open gets the same not-found message as a missing one.
            canUserOpen(resource) -> openResource(resource)
            else ->
                showDialogError(R.string.qr_reader_title_not_available, R.string.qr_reader_message_not_found_resource)
        }
    }

    /**
     * Teachers open every resource; students those available offline for students, and school
     * admins those available offline for teachers.
     */
    private fun canUserOpen(resource: CronoResource): Boolean {
        val user = CronoSessionManager.sharedInstance().currentSession.user
        return user.isTeacher ||
            (user.isStudent && resource.isStudentAvailableOffline) ||
            (user.isAdminSchool && resource.isTeacherAvailableOffline)
    }

    private fun openResource(resource: CronoResource) {
        listener?.openResourceFromQr(resource)
        isProcessingCode = false
    }

    private fun showWebContent(url: String) {
        binding.fragmentQrReaderContainerVisualArea.hide()
        binding.fragmentQrReaderContainerLabelCenter.hide()
        binding.fragmentQrReaderContainerWebview.show()
        binding.fragmentQrReaderContainerReturnQr.show()
        // The flag stays set while the page shows; only the return button clears it, through
        // showReader.
        binding.fragmentQrReaderWebviewContentWebview.loadUrl(url)
    }

    private fun showDialogDownloadResource(resource: CronoResource) {
        val dialog = GenericDialog()
        dialog.setListener(object : GenericDialog.GenericDialogListener {
            override fun onAcceptClick() {
                // Set before the download starts, so the event handler can match the finished
                // resource.
                pendingResource = resource
                DialogLoading.getProgressDialog(
                    activity,
                    LanguageManager.sharedInstance().localize(R.string.S_DOWNLOADING),
                )
                // Any result other than RESPONSE_RESOURCE_DOWNLOADED finishes at once by checking
                // isAvailable; with that result, completion waits for the matching
                // EventBusSingleDownload event.
                if (ManagerSingleDownloads.getShareInstance().downloadResource(requireContext(), resource) !=
                    ManagerSingleDownloads.RESPONSE_RESOURCE_DOWNLOADED
                ) {
                    onDownloadFinished(resource)
                }
            }

            override fun onCancelClick() {
                isProcessingCode = false
            }
        })
        dialog.showDialogAlert(
            parentFragmentManager,
            R.string.qr_reader_title_not_available,
            R.string.qr_reader_message_download_resource,
            false,
        )
    }

    private fun showDialogError(title: Int, message: Int) {
        val dialog = GenericDialog()
        dialog.setListener(object : GenericDialog.GenericDialogListener {
            override fun onAcceptClick() {
                // Both buttons clear the flag, so the reader resumes however the dialog is
                // answered.
                isProcessingCode = false
            }

            override fun onCancelClick() {
                isProcessingCode = false
            }
        })
        dialog.showDialogAlert(parentFragmentManager, title, message, false)
    }

    /**
     * The resource whose download this reader started opens once it is on the device; a failed
     * download shows the reader's error instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusSingleDownload) {
        // Events without a resource, or arriving when no download of this reader is pending, are
        // ignored.
        val downloaded = event.actualResourceDownloading ?: return
        val pending = pendingResource ?: return
        // Compared by identification rather than by object identity.
        if (downloaded.identification == pending.identification) {
            onDownloadFinished(downloaded)
        }
    }

    private fun onDownloadFinished(resource: CronoResource) {
        // Cleared first, so a later event for the same resource cannot finish it twice.
        pendingResource = null
        DialogLoading.hideCurrentDialog()
        // Availability is read again because the download may have failed; either branch later
        // clears isProcessingCode.
        if (resource.isAvailable) {
            openResource(resource)
        } else {
            showDialogError(R.string.qr_reader_title_not_available, R.string.SYNC_DOWNLOAD_SINGLE_FILE_ERROR)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = QrReaderFragment()
    }
}
