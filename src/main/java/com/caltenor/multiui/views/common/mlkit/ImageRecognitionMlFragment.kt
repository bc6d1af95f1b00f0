/*
 * Runs an image-recognition camera screen that first checks camera permission, then makes sure a
 * remote recognition model is on the device before starting the back camera with the view model's
 * analyzer. A per-user preference decides whether a warning dialog comes first. After that,
 * control goes through the permission checks, the settings screen or the runtime request, and then
 * into showAugmentedRealityContent. That method loads or downloads the model, starts CameraX and
 * observes the view model's LiveData, which drives dialogs and navigation in whichever host
 * activity is showing the fragment. Three processing flags on the view model are cleared on
 * resume, on destroy, when dialogs are dismissed and in mediaPlayerCosed.
 */
package com.caltenor.multiui.views.common.mlkit

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.isTrue
import com.caltenor.common.extension.isVisible
import com.caltenor.common.extension.show
import com.caltenor.common.utils.SharedPreferencesRepository
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.AnalyticsManager
import com.caltenor.multiui.data.remote.FirebaseMLManager
import com.caltenor.multiui.databinding.ImageRecognitionMlFragmentBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.qr.OpenResourceFromQrInteraction
import com.caltenor.multiui.views.smartphone.SmartphoneActivity
import com.caltenor.multiui.views.tablet.common.dialog.DialogLoading
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import com.caltenor.multiui.views.tablet.kinder.KinderMainActivity
import com.caltenor.multiui.views.tablet.profesor.ProfesorMainActivity
import org.koin.android.ext.android.inject
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ImageRecognitionMlFragment : Fragment(), ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Assigned in onCreateView; every later method reads it, so none may run before the view
     * exists.
     */
    private lateinit var binding: ImageRecognitionMlFragmentBinding
    /**
     * Set in onAttach only when the host implements the interface; otherwise it stays null and
     * recognized resources are dropped.
     */
    private var mListener: OpenResourceFromQrInteraction? = null
    /**
     * Holds the per-user flag that records whether the warning dialog has been accepted.
     */
    private val sharedPreferences: SharedPreferencesRepository by inject()

    // CameraX
    private var preview: Preview? = null
    private var camera: Camera? = null
    /**
     * A single worker thread that the view model's image analyzer runs on; it is shut down in
     * onDestroy.
     */
    private val cameraExecutor = Executors.newSingleThreadExecutor()

    private val viewModel: ImageRecognitionMlViewModel by viewModels()

    /**
     * Read once from the session singleton when the fragment is constructed, and used as the
     * prefix of the warning-preference key.
     */
    private val username = CronoSessionManager.sharedInstance().user.loginUser
    private val currrentSession = CronoSessionManager.sharedInstance().currentSession.user
    /**
     * Set true once the user is sent to the app settings screen, so that onResume can show the
     * permission alert again if the permission is still missing.
     */
    private var isBackFromSettings = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImageRecognitionMlFragmentBinding.inflate(inflater, container, false)
        binding.imageRecognitionMlFragmentLabelDownloadingModel.text =
            LanguageManager.sharedInstance().localize(R.string.machine_learning_downloading_model)
        binding.imageRecognitionMlFragmentLabelWarning.text =
            LanguageManager.sharedInstance().localize(R.string.machine_learning_image_labeling_instructions)
        // Logs the event with the school's country and the logged role each time the view is
        // created.
        AnalyticsManager.logCustomEvent(AnalyticsManager.EventType.EVENTAR,CronoSessionManager.sharedInstance().currentSession.school.country,
            CronoSessionManager.sharedInstance().currentSession.loggedRole.name)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkPermissionsAndShowDialog()
    }

    /**
     * On first use for this user (flag absent or false) only the warning dialog is shown, and its
     * accept button runs the same three-way permission check. The rationale branch is tested
     * before the grant check, so a user who denied once sees the explanation before being asked
     * again.
     */
    private fun checkPermissionsAndShowDialog() {
        val warningDialogRaPref =
            sharedPreferences.getBooleanToSharedPreferences("${username}_warningDialogRa", false)
        if (!warningDialogRaPref) {
            showWarningDialog()
        } else {
            binding.imageRecognitionMlFragmentLabelDownloadingModel.text =
                LanguageManager.sharedInstance().localize(R.string.machine_learning_downloading_model)
            binding.imageRecognitionMlFragmentLabelWarning.text =
            LanguageManager.sharedInstance().localize(R.string.machine_learning_image_labeling_instructions)
            when {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    requiredPermission
                ) -> {
                    showRationalExplanation()
                }
                !allPermissionsGranted() -> {
                    requestRuntimePermissions()
                }
                else -> {
                    showAugmentedRealityContent()
                }
            }
        }
    }

    private fun showWarningDialog() {
        // If the fragment has no activity, no dialog is shown and nothing proceeds.
        activity?.supportFragmentManager?.let { manager ->
            val dialog = GenericDialog()
            dialog.setTitleText(
                LanguageManager.sharedInstance().localize(R.string.warning_ra_dialog_title)
            )
            dialog.setMessageText(
                LanguageManager.sharedInstance()
                    .localize(R.string.warning_ra_dialog_message)
                    .replace("\\n", "\n")
            )
            dialog.setAcceptText(
                LanguageManager.sharedInstance().localize(R.string.ACCEPT)
            )
            dialog.setCancelText(
                LanguageManager.sharedInstance().localize(R.string.cancel)
            )
            dialog.setListener(object : GenericDialog.GenericDialogListener {
                override fun onAcceptClick() {
                    when {
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            dialog.requireActivity(), requiredPermission
                        ) -> {
                            showRationalExplanation()
                        }
                        !allPermissionsGranted() -> {
                            requestRuntimePermissions()
                        }
                        else -> {
                            showAugmentedRealityContent()
                        }
                    }
                }

                override fun onCancelClick() {
                    // Cancelling leaves the screen by asking the host to show its dashboard or
                    // main fragment; any other host type does nothing.
                    if (dialog.activity is ProfesorMainActivity) {
                        (dialog.activity as? ProfesorMainActivity)?.teacherMainActivityHelper?.showDashboard()
                    } else if (dialog.activity is KinderMainActivity) {
                        (dialog.activity as? KinderMainActivity)?.kinderMainActivityHelper?.showDashboard()
                    } else if (dialog.activity is SmartphoneActivity) {
                        (dialog.activity as? SmartphoneActivity)?.showFragmentMain()
                    }
                }
            })
            dialog.show(manager, "warningDialogRa")
        }
    }

    /**
     * Not cancelable, so the only way out is OK, which goes on to the system permission request.
     */
    internal fun showRationalExplanation() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.app_name)
            .setMessage(R.string.permission_camera_rationale)
            .setPositiveButton(R.string.OK) { _, _ ->
                requestRuntimePermissions()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * notGranted ends up non-empty exactly when the camera permission is missing, so the system
     * request is launched only in that case.
     */
    internal fun requestRuntimePermissions() {
        val notGranted = StringBuilder()
        for (permission in requiredPermission) {
            if (!arePermissionsGranted()) {
                notGranted.append(permission)
            }
        }
        if (notGranted.isNotEmpty()) {
            activityResultLauncher.launch(requiredPermission)
        }
    }

    internal val requiredPermission = Manifest.permission.CAMERA
    /**
     * The lambda ignores each element and repeats the same camera check, so the result is simply
     * whether the camera permission is granted.
     */
    internal fun allPermissionsGranted() = requiredPermission.all {
        arePermissionsGranted()
    }

    private fun arePermissionsGranted() = ContextCompat.checkSelfPermission(
        requireContext(),
        requiredPermission
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Saves the warning flag first, so later visits skip the warning dialog and go straight to the
     * permission checks.
     */
    internal fun showAugmentedRealityContent() {
        sharedPreferences.setBooleanToSharedPreferences("${username}_warningDialogRa", true)
        initViewComponents()
        // The info button toggles the camera-info label and swaps its icon, showing the close icon
        // while the label is visible and the info icon otherwise.
        binding.imageRecognitionMlFragmentFloatingButtonMoreInfo?.setOnClickListener {
            if (binding.imageRecognitionMlFragmentLabelTextCameraInfo?.isVisible?.isTrue() == true) {
                binding.imageRecognitionMlFragmentLabelTextCameraInfo?.hide()
                binding.imageRecognitionMlFragmentFloatingButtonMoreInfo?.setImageResource(R.drawable.ic_ico_info)
            } else {
                binding.imageRecognitionMlFragmentLabelTextCameraInfo?.show()
                binding.imageRecognitionMlFragmentFloatingButtonMoreInfo?.setImageResource(R.drawable.ic_baseline_close)
            }
        }
    }

    /**
     * When the model check or download fails, the error is recorded, the downloading group is
     * hidden and the user is offered a retry.
     */
    private fun initViewComponents() {
        // The model is loaded and the camera started only from a success callback: either directly
        // when the model is present, or after the download finishes.
        FirebaseMLManager.isRemoteModelDownloaded(
            {
                if (!it) {
                    binding.imageRecognitionMlFragmentGroupDownloadingModel.show()
                    FirebaseMLManager.downloadRemoteModelFromFirebase(
                            {
                                viewModel.loadRemoteRaModel()
                                initCameraAnalyzer()
                            },
                            { error ->
                                onRemoteModelError(error)
                            }
                    )
                }else{
                    viewModel.loadRemoteRaModel()
                    initCameraAnalyzer()
                }
            },
            {
                onRemoteModelError(it)
            })
    }

    /**
     * The exception is recorded before the isAdded check, so it is logged even if the fragment has
     * already detached.
     */
    private fun onRemoteModelError(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
        if (!isAdded) return
        binding.imageRecognitionMlFragmentGroupDownloadingModel.hide()
        val dialog = GenericDialog()
        // Accepting retries the whole check-and-download sequence; cancelling leaves the screen
        // without a camera.
        dialog.showDialogAlert(parentFragmentManager, R.string.ml_remote_not_abailable_title, R.string.ml_remote_not_abailable_info, false)
        dialog.setListener(object : GenericDialog.GenericDialogListener{
            override fun onAcceptClick() {
                if (isAdded) initViewComponents()
            }

            override fun onCancelClick() {
            }
        })
    }


    internal fun initCameraAnalyzer() {
        // Queued on the preview view so that startCamera, which reads the view's display, runs on
        // the main thread once the view is attached; the observers below are registered at once.
        binding.imageRecognitionMlFragmentPreviewViewCamera.post {
            binding.imageRecognitionMlFragmentGroupDownloadingModel.hide()
            // Set up the camera and its use cases
            startCamera()
        }
        initImageRecognition()
        initDialogObserver()
    }

    /**
     * Maps the view model's dialog code: 1 shows a loading dialog, 2 a resource-not-found error, 3
     * an offer to download, and 4 a model-unavailable error. Any other value is ignored.
     */
    private fun initDialogObserver() {
        viewModel.showDialog.observe(viewLifecycleOwner) {
            when (it) {
                1 -> {
                    DialogLoading.getProgressDialog(
                        activity,
                        LanguageManager.sharedInstance()
                            .localize(R.string.S_DOWNLOADING)
                    )
                }
                3 -> {
                    showDialogDownloadResource(
                        R.string.qr_reader_title_not_available, R.string.qr_reader_message_download_resource
                    )
                }
                2 -> {
                    showDialogError(R.string.qr_reader_title_not_available, R.string.qr_reader_message_not_found_resource)
                }
                4 -> {
                    showDialogError(R.string.ml_remote_not_abailable_title, R.string.ml_remote_not_abailable_info)
                }
            }
        }
    }

    private fun initImageRecognition() {
        // Any loading dialog is hidden first, even when the value is null; only a non-null
        // resource is passed to the host listener.
        viewModel.resultLiveData.observe(viewLifecycleOwner, {
            DialogLoading.hideCurrentDialog()
            it?.let { resource -> mListener?.openResourceFromQr(resource) }
        })
        // Both of these results go to the host activity by type, and any other host ignores them.
        viewModel.resultUrlModel.observe(viewLifecycleOwner, {
            if (activity is ProfesorMainActivity) {
                (activity as? ProfesorMainActivity)?.goToResourcesActivityToLoad3DModel(it)
            } else if (activity is KinderMainActivity) {
                (activity as? KinderMainActivity)?.goToResourcesActivityToLoad3DModel(it)
            } else if (activity is SmartphoneActivity) {
                (activity as? SmartphoneActivity)?.goToResourcesActivityToLoad3DModel(it)
            }
        })
        viewModel.resourceFromProcessedImage.observe(viewLifecycleOwner, {
            if (activity is ProfesorMainActivity) {
                (activity as? ProfesorMainActivity)?.openResourceFromProcessedImage(it)
            } else if (activity is KinderMainActivity) {
                (activity as? KinderMainActivity)?.openResourceFromProcessedImage(it)
            } else if (activity is SmartphoneActivity) {
                (activity as? SmartphoneActivity)?.openResourceFromProcessedImage(it)
            }
        })
    }

    /**
     *  Binds the preview and the view model's image analyzer to the back camera.
     */
    private fun startCamera() {
        // getRealMetrics fills the DisplayMetrics instance that also assigns to this lateinit, so
        // it is initialized before it is read below.
        lateinit var displayMetrics: DisplayMetrics
        binding.imageRecognitionMlFragmentPreviewViewCamera.display.getRealMetrics(
            DisplayMetrics().also {
                displayMetrics = it
            }
        )
        val screenAspectRatio = aspectRatio(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val rotation = binding.imageRecognitionMlFragmentPreviewViewCamera.display.rotation
        // Select back camera as a default
        val cameraSelector =
            CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor once the camera provider is ready.
        cameraProviderFuture.addListener({
            // CameraProvider
            val cameraProvider = cameraProviderFuture.get()
            // Preview
            preview = createPreviewUseCase(screenAspectRatio, rotation)
            preview?.setSurfaceProvider(binding.imageRecognitionMlFragmentPreviewViewCamera.surfaceProvider)
            // Use cases binding
            try {
                // Must unbind the use-cases before rebinding them
                cameraProvider.unbindAll()
                // The analyzer is built with the single-thread executor just before binding.
                // Binding to the fragment itself, not to its view lifecycle, ties the camera to
                // the fragment's lifecycle. A failure is only recorded, and the preview stays
                // empty.
                viewModel.initAnalyzer(cameraExecutor)
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview,
                        viewModel.imageAnalyzer)
            } catch (exc: Exception) {
                FirebaseCrashlytics.getInstance().recordException(exc)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /** Builds the preview use case */
    @SuppressLint("UnsafeExperimentalUsageError")
    private fun createPreviewUseCase(
        screenAspectRatio: Int,
        rotation: Int
    ) = Preview.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()

    /**
     * Picks the ratio closest to the screen's long/short side ratio, and a tie goes to 4:3.
     * Example: 1080x2340 gives 2.167, whose distance is 0.833 from 4:3 and 0.389 from 16:9, so the
     * result is 16:9. 1536x2048 gives 1.333, so the result is 4:3. A zero side divides a double by
     * zero, which gives Infinity instead of throwing, and that compares as a tie, so the result is
     * 4:3.
     */
    private fun aspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        return if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    companion object {
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0

        /**
         * Used as the URI scheme in startSettingsActivity, giving a package:<name> URI for the
         * app-details settings screen.
         */
        const val GO_TO_SETTINGS = "package"
    }

    override fun onResume() {
        super.onResume()
        // After a return from settings without the permission, the alert is shown again. Otherwise
        // the three processing flags are cleared each time the fragment resumes.
        if (!allPermissionsGranted() && isBackFromSettings) {
            showAlertPermissionNotGranted()
        } else {
            viewModel.isProcessingImage = false
            viewModel.isAlreadyLaunch = false
            viewModel.isProcessingImageFromWebView = false
        }
    }

    /**
     * Not cancelable. Accept opens the app settings and marks the return; Cancel asks the activity
     * to go back.
     */
    private fun showAlertPermissionNotGranted() {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context)
        builder.setTitle(R.string.app_name)
        builder.setMessage(R.string.no_camera_permission)
        builder.setPositiveButton(
            R.string.dialog_button_aceptar
        ) { _, _ ->
            startSettingsActivity()
            isBackFromSettings = true
        }
        builder.setNegativeButton(R.string.dialog_button_cancelar) { _, _ ->
            activity?.onBackPressed()
        }
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is started. A denial resets the settings flag and shows the alert that
     * leads to settings.
     */
    private val activityResultLauncher =
            registerForActivityResult(
                    ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                if (isGranted) {
                    showAugmentedRealityContent()
                } else {
                    isBackFromSettings = false
                    showAlertPermissionNotGranted()
                }
            }

    // Adding a listener, so result will be handled
    private val resultWhenBackFromSettings =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (arePermissionsGranted()) {
                    showAugmentedRealityContent()
                } else {
                    isBackFromSettings = false
                    showAlertPermissionNotGranted()
                }
            }

    /*
       Start the activity representing the Settings screen
       specific to this application and wait for result
     */
    private fun startSettingsActivity() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Builds the package:<this app's package name> URI that identifies this app to the
        // settings screen.
        intent.data = Uri.fromParts(GO_TO_SETTINGS, context?.packageName, null)
        resultWhenBackFromSettings.launch(intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OpenResourceFromQrInteraction){
            mListener = context
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The executor is shut down and the view model is closed only when the fragment itself is
        // destroyed, not when only its view is.
        cameraExecutor.shutdown()
        viewModel.isProcessingImage = false
        viewModel.isAlreadyLaunch = false
        viewModel.isProcessingImageFromWebView = false
        viewModel.close()
    }

    private fun showDialogDownloadResource(title: Int, message: Int) {
        val dialog = GenericDialog()
        // Here the listener is attached after showDialogAlert, while showDialogError attaches it
        // before.
        dialog.showDialogAlert(parentFragmentManager, title, message, false)
        dialog.setListener(object : GenericDialog.GenericDialogListener{
            override fun onAcceptClick() {
                // Accept starts the download through the view model; cancel clears the processing
                // flags so the analyzer flow can run again.
                viewModel.download()
            }

            override fun onCancelClick() {
                viewModel.isProcessingImage = false
                viewModel.isAlreadyLaunch = false
                viewModel.isProcessingImageFromWebView = false
            }
        })
    }

    /**
     * Both buttons have the same effect: they clear the three processing flags.
     */
    private fun showDialogError(title: Int, message: Int) {
        val dialog = GenericDialog()
        dialog.setListener(object : GenericDialog.GenericDialogListener{
            override fun onAcceptClick() {
                viewModel.isProcessingImage = false
                viewModel.isAlreadyLaunch = false
                viewModel.isProcessingImageFromWebView = false
            }

            override fun onCancelClick() {
                viewModel.isProcessingImage = false
                viewModel.isAlreadyLaunch = false
                viewModel.isProcessingImageFromWebView = false
            }
        })
        dialog.showDialogAlert(parentFragmentManager,title, message, false)
    }

    /**
     * Public entry point for other components; it clears the same three flags as the dialogs and
     * onResume do.
     */
    fun mediaPlayerCosed() {
        viewModel.isProcessingImage = false
        viewModel.isAlreadyLaunch = false
        viewModel.isProcessingImageFromWebView = false
    }
}
