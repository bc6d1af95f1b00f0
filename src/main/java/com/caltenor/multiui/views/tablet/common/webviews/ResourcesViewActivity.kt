package com.caltenor.multiui.views.tablet.common.webviews

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.ActivityResourcesViewBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.ResourcesUtils
import com.caltenor.multiui.views.common.WebViewListener
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.tablet.common.dialog.DialogUtils
import java.io.File

/**
 * Shows one resource in a [CustomWebViewResources]. The ARG_RESOURCE extra is either the
 * CronoResource to open or the String URL of a 3D model; [element] is the project, task or
 * collection the resource belongs to, set by the caller before starting this activity.
 */
class ResourcesViewActivity : AppCompatActivity(), ClassHelperInterface, WebViewListener {

    companion object {
        const val ARG_RESOURCE = "ARG_RESOURCE"
        private const val PERMISSION_REQUEST_CODE = 1

        var element: Any? = null
    }

    private val binding: ActivityResourcesViewBinding by lazy {
        ActivityResourcesViewBinding.inflate(layoutInflater)
    }

    private var customWebViewResources: CustomWebViewResources? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.activityResourcesViewImgCloseButton.setOnClickListener { finish() }

        when (val argument = intent.extras?.get(ARG_RESOURCE)) {
            is CronoResource -> {
                val resourceView = addResourceView(CustomWebViewResources(this, argument, element, this))
                // false: the resource needs a connection and there is none.
                if (!resourceView.launch(argument)) {
                    DialogUtils.showToast(
                        this,
                        LanguageManager.sharedInstance().localize(R.string.NO_CONNECTION),
                        DialogUtils.ToastType.Warning
                    )
                    finish()
                }
            }
            is String -> {
                addResourceView(CustomWebViewResources(this, this)).open3DModelFromAugmentedRealityUrl(argument)
            }
            else -> finish()
        }
    }

    private fun addResourceView(resourceView: CustomWebViewResources): CustomWebViewResources {
        resourceView.setWebViewListener(this)
        binding.activityResourcesViewContainerResourceList.addView(resourceView)
        customWebViewResources = resourceView
        return resourceView
    }

    /**
     * Another resource of the same element, picked from the viewer's resource list, opens the
     * way every resource opens.
     */
    override fun onElementClick(element: Any?, cronoProject: Any?) {
        if (element is CronoResource) {
            ResourcesUtils().openResourceType(element, cronoProject, this)
        }
    }

    override fun collapseAll() {
    }

    override fun getCronoSubjectSelected(): CronoSubject? = null

    override fun getCronoClassSelected(): CronoClass? = null

    override fun getActivity(): FragmentActivity = this

    /**
     * Keeps a file the page hands over (a download, or a document it generated) in the app's
     * downloads folder and offers to open it.
     */
    override fun saveFile(mimeType: String, data: ByteArray) {
        try {
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
            val folder = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: filesDir
            val file = File(folder, "${System.currentTimeMillis()}${extension?.let { ".$it" } ?: ""}")
            file.writeBytes(data)

            val uri = FileProvider.getUriForFile(this, "com.caltenor.multiui.compartir.provider", file)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, mimeType)
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            startActivity(Intent.createChooser(intent, null))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The page asked for something behind this permission (the microphone); its request waits in
     * the viewer until the user answers.
     */
    override fun askForPermission(permission: String) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            answerPermissionRequest(true)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(permission), PERMISSION_REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            answerPermissionRequest(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        }
    }

    private fun answerPermissionRequest(granted: Boolean) {
        customWebViewResources?.webViewPermissionRequest?.let { request ->
            if (granted) request.grant(request.resources) else request.deny()
        }
        customWebViewResources?.webViewPermissionRequest = null
    }
}
