/*
 * Shows one learning resource inside a FrameLayout, either in a WebView or in a PDF reader, and
 * drives the loaded page through NetexTemplateToolsApi calls from a navigation bar of popups.
 * launch(resource) picks the route from the resource's format code. Routes that need a path ask
 * the view model, whose ResourceState results reach setupObservers and end in launch(url), which
 * installs the WebViewClient and loads the page. The view is its own LifecycleOwner and
 * ViewModelStoreOwner: attaching starts the lifecycle and registers the observer, and detaching
 * cancels jobs and destroys it. In-book navigation builds URLs from url and lastResourceLoaded, so
 * launch(resource) must run first.
 */
package com.caltenor.multiui.views.tablet.common.webviews

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.caltenor.common.extension.getBytes
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.isSmartphone
import com.caltenor.common.extension.isTablet
import com.caltenor.common.extension.show
import com.caltenor.common.traces.WebViewJavaScriptBridgeImpl
import com.caltenor.crono.core.storage.CronoStoragePaths
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoCollection
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.AnalyticsManager
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.databinding.CustomWebViewResourcesBinding
import com.caltenor.multiui.managers.appsYenlaces.EnlacesManager
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.model.DigitalObject
import com.caltenor.multiui.model.Lessons
import com.caltenor.multiui.model.Unit
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.views.common.WebViewListener
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.common.login.manager.DownloadAndParseConfiguration
import com.caltenor.multiui.views.common.login.manager.PeriphericalManager
import com.caltenor.multiui.views.states.tablet.common.ResourceState
import com.caltenor.multiui.views.tablet.common.dialog.DialogLoading
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import com.caltenor.multiui.views.tablet.common.interfaces.JavascriptInterfaceListener
import com.caltenor.multiui.views.tablet.common.viewmodel.CustomWVResourceViewmodel
import com.caltenor.multiui.views.tablet.common.webviews.ResourceViewAdapter.ResourceViewAdapter
import com.caltenor.multiui.views.tablet.common.webviews.links.ItemNavigationBar
import com.caltenor.multiui.views.tablet.common.webviews.links.ItemNavigationBarInterface
import com.caltenor.multiui.views.tablet.common.webviews.links.PopupNavigationBar
import com.caltenor.multiui.views.tablet.common.webviews.links.PopupNavigationBarInterface

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.apache.commons.codec.binary.Base64
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

const val RESOURCE_INFO_PREFIX = "ResourceInfo: ["
const val RESOURCE_INFO_SUFFIX = "]"
/**
 * The template holds exactly the two placeholders defined below, so replacing them with USER_ID
 * and 42 gives "User ID=42", and wrapping that in the prefix and suffix gives "ResourceInfo: [User
 * ID=42]".
 */
const val RESOURCE_INFO_ENTRY_FORMAT = "{key}={value}"
const val KEY_PLACEHOLDER = "{key}"
const val VALUE_PLACEHOLDER = "{value}"
const val USER_ID = "User ID"
const val ROLE_ID = "Role ID"
const val SCHOOL_ID = "School ID"
const val SCHOOL_CLASS_ID = "School Class ID"
const val SUBJECT_GRADE_ID = "Subject Grade ID"
const val SECTION_SUBJECT_REF_ID = "Section Subject Ref ID"
const val URL_ENDPOINT = "URL Endpoint"
const val ACTOR = "Actor"
const val REF_ID = "Ref ID"
const val REF_ID_ = "refId_"
/**
 * The mbox and name parts end with a colon and a space, so a quoted value must follow each one;
 * none of these fragments includes a separating comma.
 */
const val ACTOR_MBOX_PART = "\"mbox\" : "
const val ACTOR_NAME_PART = "\"name\" : "
const val ACTOR_OBJECT_TYPE_PART = "\"objectType\":\"Agent\""
const val ACTOR_OPEN_BRACE = "{ "
const val ACTOR_CLOSE_BRACE = " }"
const val NO_TYPE_TINCAN_RESOURCE = ""
const val ACTIVITY_ID = "Activity ID"

/**
 * Implements the navigation-bar and popup callbacks, onDownloadedPDF for the "Android" JavaScript
 * object and continueWithProcess (DownloadAndParseConfiguration); all of them act on this single
 * view's state and binding.
 */
class CustomWebViewResources : FrameLayout, ItemNavigationBarInterface,
    PopupNavigationBarInterface, JavascriptInterfaceListener, DownloadAndParseConfiguration, LifecycleOwner, ViewModelStoreOwner {

    /**
     * Koin resolves this lazily on first access, with this view as the ViewModelStoreOwner, so the
     * instance lives in viewModelStoreInstance and not in the hosting activity.
     */
    private val viewModel: CustomWVResourceViewmodel by viewModel()
    private lateinit var customWebViewResourcesBinding: CustomWebViewResourcesBinding
    private val tag = this::class.java.simpleName
    /**
     * Return value of shouldOverrideUrlLoading. It is reset to false at the start of every call
     * and set to true by the data-PDF, other-PDF and msteams branches.
     */
    private var overrideUrlLoading: Boolean = false

    /**
     * When non-null, initialize shows the teacher-resources button, and the button's handler fills
     * the list from its resources if it is a project, task or collection.
     */
    private var element: Any? = null

    /**
     * Set only by launchTincanResource and read by continueWithProcess and the ContinueWithProcess
     * state, so neither may run before a Tincan launch.
     */
    private lateinit var resource: CronoResource

    /**
     * When true, the Tools item opens popup 9 instead of 2; onDetachedFromWindow resets it to
     * false.
     */
    private var isArariba = false
    /**
     * Resource from the latest launch(resource). getUrlToLoad, openPdfToEdit, callUnit,
     * callLessonFromUnit and the cover-unit relaunches all read it, and it throws if read before
     * the first launch.
     */
    private lateinit var lastResourceLoaded: CronoResource
    /**
     * True after hideTeacherVersion and false after showTeacherVersion; when it is true,
     * updateOnFinishURLLoad sends the teacher state to the page again.
     */
    private var teacherSelected = true

    /**
     * These four values are copied from the latest ContinueWithProcess state; activityId and agent
     * are lateinit and throw if read before such a state arrives.
     */
    var resourceId: String? = null
    var typeOfResource: String? = null
    lateinit var activityId: String
    lateinit var agent: String

    private var webViewListener: WebViewListener? = null
    /**
     * Current page URL and the base for getUrlToLoad. launch(url) writes it, as do the lesson,
     * unit and digital-object navigation; open3DModelFromAugmentedRealityUrl does not.
     */
    private lateinit var url: String

    /**
     * Pending WebView permission request, kept after the listener is asked for RECORD_AUDIO so
     * that it can be granted or denied once the user answers.
     */
    var webViewPermissionRequest: PermissionRequest? = null

    /**
     * Created in onAttachedToWindow and cancelled and cleared in onDetachedFromWindow, so it is
     * null while the view is detached.
     */
    private var scope: CoroutineScope? = null
    var job: Job? = null
    /**
     * Job of the GlobalScope PDF download started by launch(url). onPageFinished and
     * onDetachedFromWindow cancel it, because GlobalScope does not end with the view.
     */
    private var pdfLoadingJob: Job? = null

    /**
     * Resource passed to the four-argument constructor; initialize may hide the toolbar depending
     * on its format, and initListResource leaves it out of the resource list.
     */
    private var cronoResource: CronoResource? = null

    /**
     * Latest popup opened by showPopup. Each open replaces it and closing does not clear it, so
     * callMethod runs closePopUp whenever any popup has ever been opened.
     */
    private var popupTopNavigationBar: PopupNavigationBar? = null

    private var classHelperInterface: ClassHelperInterface? = null

    /**
     * getVideoLoadingProgressView inflates this once and reuses it for every later video.
     */
    private var videoProgressView: View? = null

    val mainWebView: WebView
        get() = customWebViewResourcesBinding.customWebViewResourcesWebViewMain

    fun setWebViewListener(webViewListener: WebViewListener?) {
        this.webViewListener = webViewListener
    }

    /**
     * Only the field changes here; the JavaScript bridge keeps the interface it was built with.
     */
    fun setClassHelperInterface(classHelperInterface: ClassHelperInterface?) {
        this.classHelperInterface = classHelperInterface
    }

    /**
     * Property initializers run before any secondary constructor body, so this first instance is
     * built while classHelperInterface is still null; the constructors that take one rebuild it
     * before calling initialize.
     */
    private var webViewJavaScriptBridgeImpl: WebViewJavaScriptBridgeImpl =
        WebViewJavaScriptBridgeImpl(this, classHelperInterface, context)

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, classHelperInterface: ClassHelperInterface?) : super(context) {
        this.classHelperInterface = classHelperInterface
        webViewJavaScriptBridgeImpl = WebViewJavaScriptBridgeImpl(this, classHelperInterface, context)
        initialize(context)
    }

    /**
     * cronoResource and element are assigned before initialize because initialize reads both to
     * decide toolbar and button visibility.
     */
    constructor(
        context: Context,
        cronoResource: CronoResource?,
        element: Any?,
        classHelperInterface: ClassHelperInterface?
    ) : super(context) {
        this.cronoResource = cronoResource
        this.element = element
        this.classHelperInterface = classHelperInterface
        webViewJavaScriptBridgeImpl = WebViewJavaScriptBridgeImpl(this, classHelperInterface, context)
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initialize(context)
    }

    /**
     * The view supplies its own lifecycle, so lifecycleScope and any observer registered with this
     * view follow lifecycleRegistry.
     */
    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    override fun getViewModelStore(): ViewModelStore = viewModelStoreInstance

    /**
     * Resolved once at construction, when the view normally has no parent yet, and falls back to
     * this view when the view tree has no owner.
     */
    private val lifecycleOwner: LifecycleOwner = ViewTreeLifecycleOwner.get(this) ?: this
    /**
     * Starts in INITIALIZED; onAttachedToWindow moves it to STARTED and onDetachedFromWindow to
     * DESTROYED, which also cancels lifecycleScope.
     */
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    private val viewModelStoreInstance: ViewModelStore = ViewModelStore()

    companion object {
        private const val BLOB_URL_PREFIX = "blob:"
        private const val FILE_URL_PREFIX = "file:"

        fun isNumeric(numericString: String): Boolean {
            var isNumeric = true
            try {
                numericString.toDouble()
            } catch (e: NumberFormatException) {
                isNumeric = false
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            return isNumeric
        }
    }

    /**
     * Keeps every link inside the same WebView by loading it there and reporting the URL as
     * handled. launch(url) subclasses this class but overrides this method without calling super.
     */
    open class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            webView.loadUrl(url)
            return true
        }
    }

    /**
     * Routes page permission requests to webViewListener and moves fullscreen video views between
     * the WebView and the custom container.
     */
    inner class MyWebChromeClient : WebChromeClient() {
        override fun onPermissionRequest(request: PermissionRequest) {
            // With a listener set, the request is stored and RECORD_AUDIO is requested once if
            // audio capture is among the requested resources; other resources prompt nothing.
            // Without a listener, WebChromeClient's default handling applies.
            webViewListener?.let {
                webViewPermissionRequest = request
                for (permission in request.resources) {
                    when (permission) {
                        PermissionRequest.RESOURCE_AUDIO_CAPTURE -> {
                            webViewListener?.askForPermission(Manifest.permission.RECORD_AUDIO)
                            break
                        }
                    }
                }
            } ?: super.onPermissionRequest(request)
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // Only one fullscreen view can show at a time; a second one is dismissed at once
            // through its own callback.
            if (customView != null) {
                callback.onCustomViewHidden()
                return
            }
            customView = view

            // The WebView stays hidden while the custom view fills the container, until
            // onHideCustomView reverses this.
            customWebViewResourcesBinding.apply {
                customWebViewResourcesWebViewMain.hide()
                customWebViewResourcesContainerCustom.show()
                customWebViewResourcesContainerCustom.addView(view)
            }

            // Kept so that onHideCustomView can tell the WebView the custom view is gone.
            customViewCallback = callback
        }

        override fun getVideoLoadingProgressView(): View? {
            if (videoProgressView == null) {
                val inflater = LayoutInflater.from(context)
                // Inflated against a throwaway LinearLayout with attachToRoot false, so the view
                // gets layout params without being added to any parent.
                videoProgressView = inflater.inflate(R.layout.video_custom_web_view, LinearLayout(context), false)
            }
            return videoProgressView
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            // Returns early when nothing is shown, so a repeated hide never calls the callback
            // twice.
            if (customView == null) {
                return
            }
            customWebViewResourcesBinding.apply {
                customWebViewResourcesWebViewMain.show()
                customWebViewResourcesContainerCustom.hide()
                customView?.hide()
                customWebViewResourcesContainerCustom.removeView(customView)
            }
            // The callback and then the view reference are cleared, which lets the next
            // onShowCustomView through.
            customViewCallback?.onCustomViewHidden()
            customView = null
        }
    }

    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    var customWebChromeClient: MyWebChromeClient? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new scope is created on each attach, because onDetachedFromWindow cancels the previous
        // one.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        // LiveData delivers only to owners that are at least STARTED; when lifecycleOwner is this
        // view, this step lets the observer registered next receive states.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        setupObservers()
    }

    override fun callPopUp(itemId: Int, view: View) {
        // Deselects every item except the tapped one. Branches 0 to 6 repeat the call, while
        // Search does not; ids outside 0 to 7 only deselect.
        setUnSelectedAllElements(itemId)
        when (itemId) {
            //Student
            0 -> {
                setUnSelectedAllElements(itemId)
                showPopup(view, context, 0)
            }
            //Home
            1 -> {
                setUnSelectedAllElements(itemId)
                goHome()
            }
            //Tools
            2 -> {
                setUnSelectedAllElements(itemId)
                // With isArariba set, Tools opens popup 9 instead of popup 2.
                if (isArariba) {
                    showPopup(view, context, 9)
                } else {
                    showPopup(view, context, 2)
                }
            }
            //Add note
            3 -> {
                setUnSelectedAllElements(itemId)
                // No native popup opens here; the page is asked to show its own note popup.
                customWebViewResourcesBinding.customWebViewResourcesWebViewMain.evaluateJavascript("javascript:NetexTemplateToolsApi.showPopupAddNote()", null)
            }
            //Add link
            4 -> {
                setUnSelectedAllElements(itemId)
                showPopup(view, context, 4)
            }
            //Ir a
            5 -> {
                setUnSelectedAllElements(itemId)
                showPopup(view, context, 5)
            }
            //Bookmark
            6 -> {
                setUnSelectedAllElements(itemId)
                showPopup(view, context, 6)
                bookmarkView = view
            }
            //Search
            7 -> {
                // Search toggles the search bar instead of opening a popup.
                doSearch()
            }
        }
    }

    private var bookmarkView: View? = null

    /**
     * Loads url into the WebView, or into the PDF reader when it ends in .pdf in any letter case.
     * A loading dialog is shown here and hidden when the page finishes or fails.
     */
    fun launch(url: String) {
        // Fires unload on the page still shown, before it is replaced.
        callTinCanUpload()
        DialogLoading.getProgressDialog(
            context,
            LanguageManager.sharedInstance().localize(R.string.LOADING)
        )
        customWebViewResourcesBinding.customWebViewResourcesContainerLinksToolbar.hide()
        // This becomes the base for getUrlToLoad in later in-book navigation.
        this.url = url
        // A fresh client is installed on every launch. Its shouldOverrideUrlLoading does not call
        // super, so MyWebViewClient's loadUrl behaviour is not used.
        customWebViewResourcesBinding.customWebViewResourcesWebViewMain.webViewClient =
            object : MyWebViewClient() {

                override fun onPageStarted(
                    webView: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(webView, url, favicon)
                    // Exposes learningAppBridge, which relays state and statements to the native bridge
                    webView?.evaluateJavascript(
                        "javascript:(function() {\n    window.learningAppBridge = {};\n    learningAppBridge.getStateFromApp = function() {                                \n        var stateStringFromKotlin = webViewJavaScriptBridgeImpl.get();\n        var state = JSON.parse(stateStringFromKotlin);\n        return state;\n    };\n    learningAppBridge.sendStateToApp = function(state) {\n        webViewJavaScriptBridgeImpl.trazaState(state);\n    };\n    learningAppBridge.sendStatementToApp = function(statement) {\n        webViewJavaScriptBridgeImpl.trazaStatement(statement);\n    };\n})();",
                        null
                    )
                }

                override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                    overrideUrlLoading = false
                    // Branch order matters: a data: PDF is caught here before the general "pdf"
                    // check, which would otherwise treat it as a file path.
                    if (url.startsWith("data:application/pdf")) {
                        // Everything after the first comma is the Base64 body; for example,
                        // "data:application/pdf;base64,AAAA" gives "AAAA".
                        val base64 = url.substring(url.indexOf(",") + 1)
                        val body = Base64.decodeBase64(base64)
                        webViewListener?.saveFile("application/pdf", body)
                        overrideUrlLoading = true
                    } else if (url.contains("pdf")) {
                        if (url.contains("http")) {
                            // A remote PDF goes to whichever app handles ACTION_VIEW for that URL.
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } else {
                            val absUrl = if (url.contains("//")) url.replace("//", "/") else url
                            val pathWithFile =
                                if (absUrl.contains("file://")) absUrl.replace(
                                    "file://",
                                    "/"
                                ) else absUrl
                            val file = File(pathWithFile)
                            val path = file
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            // The file is shared through the app's FileProvider authority with a
                            // read grant, so the receiving app reads it through a content URI.
                            val uri = FileProvider.getUriForFile(
                                context,
                                "com.caltenor.multiui.compartir.provider",
                                path
                            )
                            intent.setDataAndType(uri, "application/pdf")

                            try {
                                val resInfoList: List<ResolveInfo?> = context.packageManager
                                    .queryIntentActivities(
                                        intent,
                                        0
                                    )
                                // More than one handler shows a chooser, started for result with
                                // request code 1, which requires context to be an Activity. One
                                // handler or none starts the intent directly, and any exception
                                // from the query or start is only recorded.
                                if (resInfoList.size > 1) {
                                    // Apps can respond to Intent
                                    val chooserIntent =
                                        Intent.createChooser(
                                            intent,
                                            "Choose an app to open the file"
                                        )
                                    (context as Activity).startActivityForResult(chooserIntent, 1)
                                } else {
                                    context.startActivity(intent)
                                }
                            } catch (ex: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(ex)
                            }
                        }
                        overrideUrlLoading = true
                    } else if (url.startsWith("msteams://")) {
                        overrideUrlLoading = true
                    } else if (url.contains("com.microsoft.teams")) {
                        // Opens the Teams app if it is installed, otherwise its store page.
                        // overrideUrlLoading stays false here, so the WebView also loads the URL.
                        if (Utils.isThisPackageInstalledIntoDevice("com.microsoft.teams", context)) {
                            val launchIntent =
                                context!!.packageManager.getLaunchIntentForPackage("com.microsoft.teams")
                            context.startActivity(launchIntent, null)
                        } else {
                            val startActIntent =
                                Intent(Intent.ACTION_VIEW)
                            startActIntent.data =
                                Uri.parse("https://play.google.com/store/apps/details?id=com.microsoft.teams")
                            context.startActivity(startActIntent, null)
                        }
                    }
                    // false lets the WebView load the URL itself; true means one of the branches
                    // above handled it.
                    return overrideUrlLoading
                }

                // Also ends any pending GlobalScope PDF job, then closes the loading dialog.
                override fun onPageFinished(webView: WebView, URL: String) {
                    pdfLoadingJob?.let {
                        it.cancel()
                    }
                    DialogLoading.hideCurrentDialog()
                }

                override fun onReceivedError(
                    webView: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // Closes the dialog on errors so that it does not stay up after a failed load.
                    DialogLoading.hideCurrentDialog()
                    super.onReceivedError(webView, request, error)
                }
            }
        // Objects added with addJavascriptInterface appear to pages only from the next load, so
        // registration comes before loadUrl; the script injected in onPageStarted looks the object
        // up by this exact name.
        mainWebView.addJavascriptInterface(
            webViewJavaScriptBridgeImpl,
            "webViewJavaScriptBridgeImpl"
        )

        // ".pdf" is matched ignoring case, so "Book.PDF" counts. The file is fetched on
        // Dispatchers.IO, and the job is kept so that it can be cancelled.
        if (url.endsWith(".pdf", true)) {
            customWebViewResourcesBinding.customWebViewResourcesWebViewMain.hide()
            customWebViewResourcesBinding.customWebViewResourcesPdfViewerReader.show()
            pdfLoadingJob = GlobalScope.launch(Dispatchers.IO) {
                loadPdfFromUrl(url, customWebViewResourcesBinding)
            }
        } else {
            customWebViewResourcesBinding.customWebViewResourcesWebViewMain.loadUrl(url)
        }
    }

    /**
     * Enables JavaScript and dispatches a synthetic unload event on the current window, so the
     * page's unload handlers run before the next navigation. launch(url) and getUrlToLoad both
     * call this; the result is ignored and failures are only recorded.
     */
    fun callTinCanUpload() {
        try {
            customWebViewResourcesBinding.customWebViewResourcesWebViewMain.settings.javaScriptEnabled =
                true

            val js =
                "var e=document.createEvent('Event'); e.initEvent('unload', true, true); window.dispatchEvent(e);"
            customWebViewResourcesBinding.customWebViewResourcesWebViewMain.evaluateJavascript(js) { callback ->
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Routes a resource by typeFormatResourceFromMimeType. It returns false only when code 8 or an
     * unlisted code needs the network and the device is offline; it returns true otherwise,
     * including for routes that finish later through the view model.
     */
    fun launch(resource: CronoResource): Boolean {
        // Stored first because later navigation and the edit button read it.
        lastResourceLoaded = resource
        setInfo(resource)
        Log.d(tag, "CronoResource externalLocation: ${resource.externalLocation}")
        val parentPath = resource.path

        when (resource.typeFormatResourceFromMimeType) {
            4 -> {
                customWebViewResourcesBinding.customWebViewResourcesPdfViewerReader.hide()
                customWebViewResourcesBinding.customWebViewResourcesWebViewMain.show()

                // Code 4 logs an analytics event with country, role, id and type before choosing
                // between Tincan loading and plain loading.
                val type = AnalyticsManager.EventType.RESOURCE
                val countryId = CronoSessionManager.sharedInstance().currentSession.school.country
                val roleId = CronoSessionManager.sharedInstance().currentSession.loggedRole.name
                val resourceId = resource.identification.toString()
                val resourceName = resource.type?.type ?: ""

                AnalyticsManager.logCustomEvent(type, countryId, roleId, resourceId, resourceName)
                // Tincan content opens only if the server version is not newer than the app's
                // fixed version; otherwise the update dialog appears instead and nothing loads.
                if (isTincanResource(resource)) {
                    if (chechIfNewVersion()) {
                        launchDialogUpdateVersion()
                    } else {
                        launchTincanResource(resource)
                    }
                } else {
                    // The tag string comes back as callFrom in ResourceState.PathFromResource and
                    // must match a branch in setupObservers.
                    viewModel.getPathFromResource(resource, "noTincanResource", "noParameters")
                }
            }
            6 -> {
                // Code 6 loads nothing; the dialog's accept button finishes the activity.
                showUnknownFormatDialog()
            }
            5 -> {
                customWebViewResourcesBinding.customWebViewResourcesWebViewMain.hide()
                customWebViewResourcesBinding.customWebViewResourcesPdfViewerReader.show()

                // lifecycleScope belongs to this view's own lifecycle, so the file read is
                // cancelled when onDetachedFromWindow sets DESTROYED.
                lifecycleScope.launch(Dispatchers.IO) {
                    loadPdfFile(parentPath, customWebViewResourcesBinding)
                }
                // The edit button appears only for worksheet-type resources.
                showEditPdfButton(resource)
            }
            7 -> {
                customWebViewResourcesBinding.customWebViewResourcesWebViewMain.show()
                customWebViewResourcesBinding.customWebViewResourcesPdfViewerReader.hide()

                // The path comes back with callFrom "CronoTypeFormatResourceImage" and is then
                // loaded through launch(url).
                viewModel.getPathFromResource(resource, "CronoTypeFormatResourceImage", "noParameters")
            }
            8 -> {
                if (Utils.isOnline(context)) {
                    customWebViewResourcesBinding.customWebViewResourcesPdfViewerReader.hide()
                    customWebViewResourcesBinding.customWebViewResourcesWebViewMain.show()
                    // Code 8 loads externalLocation rather than path.
                    launch(resource.externalLocation)
                } else {
                    return false
                }
            }
            else -> {
                // Unlisted codes load path directly as a URL.
                if (Utils.isOnline(context)) {
                    customWebViewResourcesBinding.customWebViewResourcesPdfViewerReader.hide()
                    customWebViewResourcesBinding.customWebViewResourcesWebViewMain.show()
                    launch(parentPath)
                } else {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Compares the server version with the fixed device version part by part, counting missing
     * parts as 0. For example, "5.5" against "5.5.4" gives 0, 0, then 0 - 4, so the result is
     * false. Equal versions and any non-numeric part also give false.
     */
    private fun chechIfNewVersion(): Boolean {
        val serverVersion = CronoConfigurationCaltenor.sharedInstance().applicationVersion
        val deviceVersion = "5.5.4"

        try {
            // Compared number by number: "6.0" is newer than "5.5.4", "5.5.10" than "5.5.9"
            val serverVersionParts = serverVersion.split(".").map { it.toInt() }
            val deviceVersionParts = deviceVersion.split(".").map { it.toInt() }
            for (i in 0 until maxOf(serverVersionParts.size, deviceVersionParts.size)) {
                val difference = serverVersionParts.getOrElse(i) { 0 } - deviceVersionParts.getOrElse(i) { 0 }
                if (difference != 0) return difference > 0
            }
        } catch (e: NumberFormatException) {
            //not a valid int
        }

        return false
    }

    private fun launchDialogUpdateVersion() {
        starDialog(R.string.update_version_title, R.string.resource_app_update)
    }

    /**
     * The dialog is not cancelable, so the user must either accept, which opens the store, or
     * cancel, which finishes the activity. Nothing is shown when classHelperInterface has no
     * activity.
     */
    private fun starDialog(titleResId: Int, messageResId: Int) {
        val dialog = GenericDialog()
        dialog.setTitleText(LanguageManager.sharedInstance().localize(titleResId))
        dialog.setMessageText(LanguageManager.sharedInstance().localize(messageResId))
        dialog.setCancelText(LanguageManager.sharedInstance().localize(R.string.dialog_button_cancelar))
        dialog.setAcceptText(LanguageManager.sharedInstance().localize(R.string.dialog_button_aceptar))
        dialog.setListener(object : GenericDialog.GenericDialogListener {
            override fun onAcceptClick() {
                launchGooglePlay()
            }

            override fun onCancelClick() {
                classHelperInterface?.getActivity()?.finish()
            }
        })
        dialog.isCancelable(false)
        classHelperInterface?.getActivity()?.supportFragmentManager?.let {
            dialog.show(it, "")
        }
    }

    private fun launchGooglePlay() {
        val appPackageName = context.packageName
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
            classHelperInterface?.getActivity()?.finish()
        } catch (ex: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Loads the model URL directly, bypassing launch(url): no loading dialog, no client change, no
     * unload event and no update of url.
     */
    fun open3DModelFromAugmentedRealityUrl(
        url3DModelFromAugmentedReality: String
    ) {
        customWebViewResourcesBinding.apply {
            customWebViewResourcesPdfViewerReader.hide()
            customWebViewResourcesWebViewMain.show()
            customWebViewResourcesWebViewMain.loadUrl(url3DModelFromAugmentedReality)

            showMainToolbar(this)
        }
    }

    private fun showMainToolbar(customWebViewResourcesBinding: CustomWebViewResourcesBinding) {
        // Only smartphones show the toolbar, titled for the 3D model; tablets hide it.
        if (context.isSmartphone()) {
            customWebViewResourcesBinding.customWebViewResourcesContainerMainToolbar.show()
            set3DModelInfo()
        } else {
            customWebViewResourcesBinding.customWebViewResourcesContainerMainToolbar.hide()
        }
    }

    private fun showUnknownFormatDialog() {
        // Accept finishes the activity and cancel does nothing; the dialog shows only when an
        // activity is available.
        val dialog = GenericDialog(false)
        dialog.setTitleText(LanguageManager.sharedInstance().localize(R.string.alert_title_info))
        dialog.setMessageText(LanguageManager.sharedInstance().localize(R.string.resource_not_support))
        dialog.setListener(object : GenericDialog.GenericDialogListener {
            override fun onAcceptClick() {
                classHelperInterface?.getActivity()?.finish()
            }

            override fun onCancelClick() {

            }
        })
        classHelperInterface?.getActivity()?.supportFragmentManager?.let {
            dialog.show(it, "unknownFormat")
        }
    }

    /**
     * Shows view only when the type, lowercased, equals exactly "worksheet" or "hoja de trabajo".
     * "Worksheet" shows it, while "Worksheets" or a null type hides it.
     */
    private fun showOrHideIfResourceTypeWorksheet(view: View, resource: CronoResource) {
        if (resource.type != null && resource.type.type != null) {
            val resourceType = resource.type.type.lowercase()
            if (resourceType == "worksheet") {
                view.show()
                return
            }

            val resourceType2 = resource.type.type.lowercase()
            if (resourceType2 == "hoja de trabajo") {
                view.show()
                return
            }
        }
        view.hide()
    }

    /**
     * Smartphone and tablet layouts use different edit views. The tablet one is nullable in the
     * binding because it exists only in some layouts.
     */
    private fun showEditPdfButton(resource: CronoResource) {
        if (context.isSmartphone()) {

            customWebViewResourcesBinding.customWebViewResourcesImgButtonEdit.apply {
                showOrHideIfResourceTypeWorksheet(this, resource)
            }
        } else if (context.isTablet()) {
            customWebViewResourcesBinding.customWebViewResourcesContainerButtonEdit?.apply {
                showOrHideIfResourceTypeWorksheet(this, resource)
            }
        }
    }

    /**
     * Back is consumed on key down with no action, so the steps below run once per press, on key
     * up. Other keys go to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action != KeyEvent.ACTION_UP) return true
            customWebViewResourcesBinding.customWebViewResourcesImgButtonEdit.visibility =
                View.GONE
            customWebViewResourcesBinding.customWebViewResourcesContainerButtonEdit?.visibility =
                View.GONE
            (context as Activity).onBackPressed()
            // Blanks the page after going back; the activity is then locked to landscape.
            customWebViewResourcesBinding.customWebViewResourcesWebViewMain.loadUrl("about:blank")

            (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            return true
        }

        return super.dispatchKeyEvent(event)
    }

    /**
     * Hides the touch-catching background together with the popup and clears every selection.
     */
    private fun closePopUp() {
        customWebViewResourcesBinding.customWebViewResourcesContainerPopupBackground.hide()
        popupTopNavigationBar?.closePopup()
        unSelectAllElements()
    }

    /**
     * callSimpleAction handles positions 0, 1 and 4 to 7; any other position only closes the
     * popup.
     */
    override fun callMethod(position: Int) {
        popupTopNavigationBar?.let {
            closePopUp()
        }
        callSimpleAction(position)
    }

    override fun callLessonMethod(title: String) {
        popupTopNavigationBar?.let {
            closePopUp()
        }
        UnoiApplication.currentLessonsInHtml?.let {
            for (lesson in it) {
                // A lesson matches when "title. subTitle" equals title exactly; for example, "Unit
                // 1" and "Intro" match "Unit 1. Intro". Every match loads, so duplicate titles
                // load one after another.
                if (lesson.title + ". " + lesson.subTitle == title) {
                    // Lessons chosen here are always treated as belonging to the current unit and
                    // are resolved against the page now shown.
                    url = getUrlToLoad(true, url, lesson.urlIfIsCurrent)
                    callSelectedLesson()
                }
            }
        }
    }

    override fun callDigitalObject(digitalObject: DigitalObject) {
        // The page reports its unit id, and evaluateJavascript passes the result JSON-encoded, so
        // "\"u3\"" becomes u3 once quotes are stripped. A null result arrives as "null", which
        // matches no unit.
        customWebViewResourcesBinding.customWebViewResourcesWebViewMain.evaluateJavascript("javascript:NetexTemplateToolsApi.getCurrentUnitId()") { value ->
            var isCurrentUnit = false
            val currentUnitId = value?.replace("\"", "")
            // The current unit uses urlIfIsCurrent, resolved against url; any other unit uses url
            // as a file path under the resource folder.
            val relativePath = if (digitalObject.unit == currentUnitId) {
                isCurrentUnit = true
                digitalObject.urlIfIsCurrent
            } else {
                digitalObject.url
            }

            url = getUrlToLoad(isCurrentUnit, url, relativePath)

            customWebViewResourcesBinding.customWebViewResourcesWebViewMain.loadUrl(url)

            unSelectAllElements()
        }
    }

    /**
     * The result comes back as SuccessLessonFromUnit; only cover units send the
     * "callLessonFromUnit" tag.
     */
    override fun callLessonFromUnit(unit: Unit, lesson: Lessons) {
        viewModel.prepareUrlCallLessonFromUnit(
            lastResourceLoaded,
            if (unit.isCover) "callLessonFromUnit" else "",
            unit,
            lesson
        )
    }

    /**
     * The result comes back as SuccessCallUnit.
     */
    override fun callUnit(unit: Unit) {
        viewModel.prepareUrlCallUnit(lastResourceLoaded, "callUnit", unit)
    }

    override fun callMethod(position: Int, value: String) {
        popupTopNavigationBar?.let {
            closePopUp()
        }
        // Only position 3 (note) and position 8 (bookmark) take text; other positions only close
        // the popup.
        if (position == 3) {
            addNote(value)
        } else if (position == 8) {
            addBookmark(value)
        }
    }

    override fun notSelectedItems() {
        unSelectAllElements()
    }

    /**
     * Undoes attach. It clears the cache, including disk files, and the history; resets the search
     * bar and isArariba; cancels jobs and scope; and moves the lifecycle to DESTROYED, which
     * removes observers tied to it and cancels lifecycleScope.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        customWebViewResourcesBinding.customWebViewResourcesWebViewMain.clearCache(true)
        customWebViewResourcesBinding.customWebViewResourcesWebViewMain.clearHistory()

        customWebViewResourcesBinding.customWebViewResourcesContainerSearcher.hide()
        customWebViewResourcesBinding.customWebViewResourcesContainerItems.show()
        isArariba = false

        job?.cancel()
        pdfLoadingJob?.cancel()
        scope?.cancel()
        scope = null

        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * Inflates the layout into this view first, because every later step reads the binding; each
     * constructor calls this last.
     */
    private fun initialize(context: Context) {
        customWebViewResourcesBinding = CustomWebViewResourcesBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // The toolbar is hidden for the EnlacesManager.TYPE and "appsunoi" formats; other formats
        // keep the layout default.
        cronoResource?.let { resource ->
            resource.format?.let { format ->
                if (EnlacesManager.TYPE == cronoResource?.format) {
                    customWebViewResourcesBinding.customWebViewResourcesContainerMainToolbar.hide()
                } else if ("appsunoi" == cronoResource?.format) {
                    customWebViewResourcesBinding.customWebViewResourcesContainerMainToolbar.hide()
                }
            }
        }

        // Set colors according to platform
        if (context.isSmartphone()) {
            customWebViewResourcesBinding.customWebViewResourcesImgButtonClose.setColorFilter(
                ContextCompat.getColor(context, R.color.colorPrimary)
            )
            customWebViewResourcesBinding.customWebViewResourcesImgButtonEdit.setColorFilter(
                ContextCompat.getColor(context, R.color.edit_icon)
            )
        }

        // The teacher-resources button appears only when element was given.
        element?.let {
            customWebViewResourcesBinding.customWebViewResourcesContainerTeacherResourcesShowButton.show()
        } ?: customWebViewResourcesBinding.customWebViewResourcesContainerTeacherResourcesShowButton.hide()

        navigationEvents()
        initializeSettingsWebView()
        initViewResource()
        setBackgroundColor(Color.WHITE)
    }

    /**
     * Called on each attach. The state type and its callFrom tag decide the action, and unknown
     * tags do nothing.
     */
    private fun setupObservers() {
        viewModel.resourceState().observe(lifecycleOwner) { state ->
            when (state) {
                is ResourceState.PathFromResource -> {
                    val parentPath = state.path
                    // Set UserAgent
                    if (state.shouldConfigureUserAgent) {
                        // " CaltenorUserAgent" is appended to the default agent only when the
                        // state asks for it.
                        customWebViewResourcesBinding.customWebViewResourcesWebViewMain.settings.userAgentString =
                            WebSettings.getDefaultUserAgent(context) + " CaltenorUserAgent"
                    }
                    when (state.callFrom) {
                        "CronoTypeFormatResourceImage" -> {
                            launch(parentPath)
                        }
                        "noTincanResource" -> {
                            launch(parentPath)
                        }
                        "continueWithProcess" -> {
                            if ("" != parentPath) {
                                val url = "$parentPath?${state.parameters}"
                                launch(url)
                            } else {
                                showUnknownFormatDialog()
                            }
                        }
                    }
                }
                is ResourceState.SuccessLessonFromUnit -> {
                    val path = state.url
                    val unitFromCallLesson = state.unit
                    val lesson = state.lesson

                    // Set UserAgent
                    if (state.shouldConfigureUserAgent) {
                        customWebViewResourcesBinding.customWebViewResourcesWebViewMain.settings.userAgentString =
                            WebSettings.getDefaultUserAgent(context) + " CaltenorUserAgent"
                    }

                    var isCurrentUnit = false
                    customWebViewResourcesBinding.customWebViewResourcesWebViewMain.evaluateJavascript("javascript:NetexTemplateToolsApi.getCurrentUnitId()") { value ->
                        val currentUnitId = value?.replace("\"", "")
                        // A cover unit without themes reloads the whole resource, and a cover unit
                        // with an empty path launches an empty URL when online. Otherwise the
                        // lesson loads relative to the current page if its unit is shown, or as a
                        // file path if not.
                        val relativePath = if (unitFromCallLesson.isCover && unitFromCallLesson.themes.size == 0) {
                            launch(lastResourceLoaded)
                            unSelectAllElements()
                            return@evaluateJavascript
                        } else if (unitFromCallLesson.isCover && "" == path && Utils.isOnline(context)) {
                            launch("")
                            unSelectAllElements()
                            return@evaluateJavascript
                        } else if (unitFromCallLesson.code == currentUnitId) {
                            isCurrentUnit = true
                            lesson.urlIfIsCurrent
                        } else {
                            lesson.reference
                        }

                        url = getUrlToLoad(isCurrentUnit, url, relativePath)

                        customWebViewResourcesBinding.customWebViewResourcesWebViewMain.loadUrl(url)

                        // The unit is collapsed after navigating.
                        unitFromCallLesson.apply {
                            isExpanded = false
                        }

                        unSelectAllElements()
                    }
                }
                is ResourceState.SuccessCallUnit -> {
                    var path = state.url
                    val unitFromCallUnit = state.unit

                    // Set UserAgent
                    if (state.shouldConfigureUserAgent) {
                        customWebViewResourcesBinding.customWebViewResourcesWebViewMain.settings.userAgentString =
                            WebSettings.getDefaultUserAgent(context) + " CaltenorUserAgent"
                    }
                    customWebViewResourcesBinding.customWebViewResourcesWebViewMain.evaluateJavascript("javascript:NetexTemplateToolsApi.getCurrentUnitId()") { value ->
                        val currentUnitId = value?.replace("\"", "")
                        // For cover units, no themes reloads the resource, and an empty path
                        // launches an empty URL when online. Any other path loads as given,
                        // without getUrlToLoad.
                        url = if (unitFromCallUnit.isCover && unitFromCallUnit.themes.size == 0) {
                            launch(lastResourceLoaded)
                            unSelectAllElements()
                            return@evaluateJavascript
                        } else if (unitFromCallUnit.isCover) {
                            if (("" == path && Utils.isOnline(context))) {
                                launch("")
                                unSelectAllElements()
                                return@evaluateJavascript
                            }
                            path
                        } else {
                            var isCurrentUnit = false
                            // For the unit already shown, an urlIfIsCurrent that is a
                            // NetexTemplateToolsApi call is never loaded. Nothing happens when
                            // this.url, the view's field rather than the local url, already ends
                            // with the unit's url; otherwise that url loads as a file path.
                            path = if (unitFromCallUnit.code == currentUnitId) {
                                val url = unitFromCallUnit.urlIfIsCurrent
                                if (url.contains("NetexTemplateToolsApi")) {
                                    if (this.url.endsWith(unitFromCallUnit.url)) {
                                        return@evaluateJavascript
                                    } else {
                                        unitFromCallUnit.url
                                    }
                                } else {
                                    isCurrentUnit = true
                                    unitFromCallUnit.urlIfIsCurrent
                                }
                            } else {
                                unitFromCallUnit.url
                            }

                            getUrlToLoad(isCurrentUnit, url, path)
                        }

                        customWebViewResourcesBinding.customWebViewResourcesWebViewMain.loadUrl(url)

                        // A unit with themes keeps its navigation item selected.
                        if (unitFromCallUnit.themes.size <= 0) {
                            unSelectAllElements()
                        }
                    }
                }
                is ResourceState.ContinueWithProcess -> {
                    // Stores the Tincan identifiers and then asks for the resource path; the
                    // answer comes back as PathFromResource tagged "continueWithProcess" and
                    // carrying these parameters.
                    val parameters = state.parameters

                    resourceId = state.resourceId
                    typeOfResource = state.typeOfResource
                    activityId = state.activityId
                    agent = state.agent

                    viewModel.getPathFromResource(resource, "continueWithProcess", parameters)
                }
            }
        }
    }

    // Evento del Botón para abrir los recursos
    private fun initViewResource() {
        // Only tablets whose layout has both the list and its container get the toggle.
        if(customWebViewResourcesBinding.customWebViewResourcesImgTeacherResourcesShowButton!=null){
            if(context.isTablet() && isResourcesContainerNonNull()){
                // Listener del botón para mostrar los demás recursos de una unidad
                customWebViewResourcesBinding.customWebViewResourcesImgTeacherResourcesShowButton?.setOnClickListener { view ->
                    customWebViewResourcesBinding.apply {
                        // GONE opens the list, and any other visibility, including INVISIBLE,
                        // closes it. Element types other than project, task and collection open
                        // nothing.
                        if (this.customWebViewResourcesContainerResources?.visibility == View.GONE) {
                            when (val el = element) {
                                is CronoProject -> {
                                    initListResource(el.resources)
                                }
                                is CronoTask -> {
                                    initListResource(el.resources)
                                }
                                is CronoCollection -> {
                                    initListResource(el.resources)
                                }
                            }
                        } else {
                            customWebViewResourcesRecyclerViewResources?.hide()
                            customWebViewResourcesContainerResources?.hide()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when both nullable list views exist in the inflated layout.
     */
    private fun isResourcesContainerNonNull(): Boolean {
        customWebViewResourcesBinding.let { web ->
            web.customWebViewResourcesRecyclerViewResources?.let {
                web.customWebViewResourcesContainerResources?.let {
                    return true
                }
            }
        }
        return false
    }

    private fun initListResource(cronoResources: ArrayList<CronoResource>) {
        var adapter: ResourceViewAdapter?= null
        if(isResourcesContainerNonNull()){
            customWebViewResourcesBinding.customWebViewResourcesRecyclerViewResources?.run {
                show()
            }
            customWebViewResourcesBinding.customWebViewResourcesContainerResources?.run {
                show()
            }
        }
        // The resource being shown is left out, compared by identification.
        val list = cronoResources.filter {
            it.identification != this@CustomWebViewResources.cronoResource?.identification
        }.toMutableList()
        //apply the adapter
        classHelperInterface?.let {
            // Without classHelperInterface no adapter is built, so the list gets a null adapter
            // and shows nothing. The adapter starts with the full list, and assigning the filtered
            // list triggers notifyDataSetChanged.
            adapter = ResourceViewAdapter(cronoResources, classHelperInterface!!)
        }

        adapter?.items = list

        // Each open sets a new horizontal layout manager and a new adapter.
        customWebViewResourcesBinding.customWebViewResourcesRecyclerViewResources?.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        customWebViewResourcesBinding.customWebViewResourcesRecyclerViewResources?.adapter = adapter
    }

    private fun initializeSettingsWebView() {
        // Pages reach this object as Android, and processBase64Data reports decoded data back
        // through onDownloadedPDF.
        val javascriptInterface = JavascriptInterface(this)

        val webView = customWebViewResourcesBinding.customWebViewResourcesWebViewMain

        // Remote WebView debugging is turned on only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        webView.webChromeClient = MyWebChromeClient()
        // The second client replaces the first and is kept in customWebChromeClient.
        customWebChromeClient = MyWebChromeClient()
        webView.webChromeClient = customWebChromeClient
        webView.settings.allowContentAccess = true
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.settings.allowFileAccess = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccessFromFileURLs = true
        webView.settings.allowUniversalAccessFromFileURLs = true
        webView.settings.javaScriptEnabled = true
        // Text size ignores the system font scale.
        webView.settings.textZoom = 100
        webView.addJavascriptInterface(javascriptInterface, "Android")
        // blob: URLs exist only inside the page, so a script from getBlobToBase64Script runs
        // there. file: URLs are read through the content resolver and saved, and any other scheme
        // is ignored.
        webView.setDownloadListener { url, _, _, mimeType, _ ->
            if (url.startsWith(BLOB_URL_PREFIX)) {
                val js = javascriptInterface.getBase64StringFromBlobUrl(url)
                webView.evaluateJavascript(js, null)
            } else if (url.startsWith(FILE_URL_PREFIX)) {
                try {
                    val uri = Uri.parse(url)
                    val body = webView.context.contentResolver.openInputStream(uri).getBytes()
                    webViewListener?.saveFile(mimeType, body)
                } catch (e: Exception) {
                    e.printStackTrace() //print out exception
                }
            }
        }
    }

    /**
     * Gives the searcher the measured width of the items row so that the two can swap in place;
     * the cast requires the searcher to sit in a RelativeLayout.
     */
    private fun setWidthFromLlContentItemsToContentSearch() {
        val params =
            customWebViewResourcesBinding.customWebViewResourcesContainerSearcher.layoutParams as RelativeLayout.LayoutParams
        params.width =
            customWebViewResourcesBinding.customWebViewResourcesContainerItems.measuredWidth
        customWebViewResourcesBinding.customWebViewResourcesContainerSearcher.layoutParams = params
    }

    private fun updateOnFinishURLLoad() {
        // Runs 300 ms later on the main thread, so the page number is read after the page has had
        // time to move; the teacher state is then re-sent and selections cleared.
        Handler(Looper.getMainLooper()).postDelayed({
            updatePageNumberTextField()
            if (teacherSelected) {
                hideTeacherVersion()
            }

            unSelectAllElements()
        }, 300)
    }

    private fun updatePageNumberTextField() {
        // Shows the page number from the page, so "\"12\"" appears as 12; a "null" reply or a
        // missing reply clears the field.
        customWebViewResourcesBinding.customWebViewResourcesWebViewMain.evaluateJavascript("javascript:NetexTemplateToolsApi.getCurrentPage()") { response ->
            if (response != null) {
                response != "null"
            }
            Log.d(tag, "response from getCurrentPage(): $response")
            customWebViewResourcesBinding.customWebViewResourcesInputBottomNavigationPageNumber.setText(
                response?.takeIf { it != "null" }?.replace("\"", "") ?: ""
            )
        }
    }

    /**
     * Every child of the items row must be an ItemNavigationBar; the child whose itemId equals pos
     * keeps its state.
     */
    private fun setUnSelectedAllElements(pos: Int) {
        val children: Int = customWebViewResourcesBinding.customWebViewResourcesContainerItems.childCount
        for (i in 0 until children) {
            if (pos != (customWebViewResourcesBinding.customWebViewResourcesContainerItems.getChildAt(i) as ItemNavigationBar).itemId) {
                (customWebViewResourcesBinding.customWebViewResourcesContainerItems.getChildAt(i) as ItemNavigationBar).setSelected(
                    false
                )
            }
        }
    }

    /**
     * Unlike setUnSelectedAllElements, this does no cast, so any child type is accepted.
     */
    private fun unSelectAllElements() {
        val children: Int = customWebViewResourcesBinding.customWebViewResourcesContainerItems.childCount
        for (i in 0 until children) {
            customWebViewResourcesBinding.customWebViewResourcesContainerItems.getChildAt(i).setSelected(
                false
            )
        }
    }

    /**
     * Syncs the width first, then opens the search if the items row is visible and closes it
     * otherwise.
     */
    private fun doSearch() {
        setWidthFromLlContentItemsToContentSearch()
        if (customWebViewResourcesBinding.customWebViewResourcesContainerItems.visibility == View.VISIBLE) {
            animateOpenSearch()
        } else {
            animateCloseSearch()
        }
    }

    /**
     * The items row slides first, and its listener receives slideOut and the binding to carry on
     * with the searcher.
     */
    private fun animateOpenSearch() {
        val slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
        val slideOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_right)
        slideIn.setAnimationListener(
            OpenSearchItemsListener(
                customWebViewResourcesBinding,
                slideOut
            )
        )
        slideOut.setAnimationListener(OpenSearchSearcherListener(customWebViewResourcesBinding))
        customWebViewResourcesBinding.customWebViewResourcesContainerItems.startAnimation(slideIn)
    }

    /**
     * Mirrors animateOpenSearch, but starts on the searcher.
     */
    private fun animateCloseSearch() {
        val slideOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_right)
        val slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
        slideIn.setAnimationListener(
            CloseSearchSearcherListener(customWebViewResourcesBinding, slideOut)
        )
        slideOut.setAnimationListener(CloseSearchItemsListener(customWebViewResourcesBinding))
        customWebViewResourcesBinding.customWebViewResourcesContainerSearcher.startAnimation(slideIn)
    }

    /**
     * The full-screen background catches touches outside the popup. Each call creates a new
     * PopupNavigationBar with pos, the anchor view and this view as its callback.
     */
    private fun showPopup(view: View, context: Context, pos: Int) {
        customWebViewResourcesBinding.customWebViewResourcesContainerPopupBackground.show()
        popupTopNavigationBar = PopupNavigationBar(context, pos, view, this)
    }

    /**
     * A resource counts as Tincan when this fixed subfolder exists as a directory under its path.
     */
    private fun isTincanResource(resource: CronoResource): Boolean {
        val parentPath = resource.path
        val path = "$parentPath/529_215_0"
        return File(path).isDirectory
    }

    /**
     * Saves resource for continueWithProcess and makes this view the PeriphericalManager delegate.
     * It then calls the overload that takes the manager on the main thread in GlobalScope, which
     * onDetachedFromWindow does not cancel.
     */
    private fun launchTincanResource(resource: CronoResource) {
        // Save Resource
        this.resource = resource

        val peripheralManager = PeriphericalManager.getInstance()
        peripheralManager.setDelegate(this)

        GlobalScope.launch(Dispatchers.Main) {
            launchTincanResource(peripheralManager)
        }
    }

    /**
     * On tablets, a null type empties and hides the type label.
     */
    private fun setInfo(resource: CronoResource) {
        customWebViewResourcesBinding.customWebViewResourcesLabelResourceTitle.text =
            resource.title ?: ""
        customWebViewResourcesBinding.customWebViewResourcesLabelResourceType?.apply {
            if (context.isTablet()) {
                resource.type?.let { text = it.type } ?: run { text = "" ; hide() }
            }
        }
    }

    private fun set3DModelInfo() {
        customWebViewResourcesBinding.customWebViewResourcesLabelResourceTitle.text =
            LanguageManager.sharedInstance().localize(R.string.model_to_render_toolbar_title)
    }

    /**
     * Close finishes the activity, then blanks the page and hides the edit button; tablet and
     * phone layouts use different buttons. The popup background closes popups on touch and returns
     * false, so the touch is not consumed.
     */
    private fun navigationEvents() {
        if (context.isTablet()) {
            customWebViewResourcesBinding.customWebViewResourcesContainerButtonClose?.setOnClickListener {
                (context as Activity).finish()
                customWebViewResourcesBinding.customWebViewResourcesWebViewMain.loadUrl("about:blank")
                customWebViewResourcesBinding.customWebViewResourcesContainerButtonEdit?.visibility =
                    View.GONE
            }

            customWebViewResourcesBinding.customWebViewResourcesContainerButtonEdit?.setOnClickListener {
                openPdfToEdit()
            }
        } else {
            customWebViewResourcesBinding.customWebViewResourcesImgButtonClose.setOnClickListener {
                (context as Activity).finish()
                customWebViewResourcesBinding.customWebViewResourcesWebViewMain.loadUrl("about:blank")
                customWebViewResourcesBinding.customWebViewResourcesImgButtonEdit.visibility =
                    View.GONE
            }

            customWebViewResourcesBinding.customWebViewResourcesImgButtonEdit.setOnClickListener {
                openPdfToEdit()
            }
        }

        customWebViewResourcesBinding.customWebViewResourcesContainerPopupBackground.setOnTouchListener { _, _ ->
            closePopUp()
            return@setOnTouchListener false
        }
    }

    private fun goHome() {
        // The callback fires once the page has run gotoStart, and the delayed UI refresh follows.
        customWebViewResourcesBinding.customWebViewResourcesWebViewMain.evaluateJavascript("javascript:NetexTemplateToolsApi.gotoStart()") {
            updateOnFinishURLLoad()
        }
    }

    /**
     * Child 0 of the items row is the teacher/student toggle. This sets its label to STUDENT, sets
     * teacherSelected to false and calls the page's hideTeacherVersion.
     */
    private fun showTeacherVersion() {
        (customWebViewResourcesBinding.customWebViewResourcesContainerItems.getChildAt(0) as ItemNavigationBar).apply {
            text = LanguageManager.sharedInstance().localize(R.string.STUDENT)
            setIdSelectedImage(R.drawable.resources_menu_ico_student_on)
            setIdUnSelectedImage(R.drawable.resources_menu_ico_student_off)
            isSelected = true
        }

        teacherSelected = false

        customWebViewResourcesBinding.customWebViewResourcesWebViewMain.evaluateJavascript("javascript:NetexTemplateToolsApi.hideTeacherVersion()", null)
    }

    /**
     * Sets the label to TEACHER and teacherSelected to true, then calls the page's
     * showTeacherVersion; it does nothing when the row has no children.
     */
    private fun hideTeacherVersion() {
        customWebViewResourcesBinding.customWebViewResourcesContainerItems.getChildAt(0)
            ?.let {
                (customWebViewResourcesBinding.customWebViewResourcesContainerItems.getChildAt(0) as ItemNavigationBar).apply {
                    text = LanguageManager.sharedInstance().localize(R.string.TEACHER)
                    setIdSelectedImage(R.drawable.resources_menu_ico_teacher_on)
                    setIdUnSelectedImage(R.drawable.resources_menu_ico_teacher_off)
                    isSelected = true
                }

                teacherSelected = true

                customWebViewResourcesBinding.customWebViewResourcesWebViewMain.evaluateJavascript("javascript:NetexTemplateToolsApi.showTeacherVersion()", null)
            }
    }

    private fun setHighLight() {
        customWebViewResourcesBinding.customWebViewResourcesWebViewMain.evaluateJavascript("javascript:NetexTemplateToolsApi.highlight()", null)
    }

    private fun unsetHighLight() {
        customWebViewResourcesBinding.customWebViewResourcesWebViewMain.evaluateJavascript("javascript:NetexTemplateToolsApi.unHighlight()", null)
    }

    private fun addNote(text: String) {
        // JSONObject.quote makes a JavaScript string literal, so text such as He said "hi" arrives
        // as "He said \"hi\"", and quotes or newlines stay inside the string.
        customWebViewResourcesBinding.customWebViewResourcesWebViewMain.evaluateJavascript("javascript:NetexTemplateToolsApi.addNote(${JSONObject.quote(text)})", null)
    }

    private fun addLink() {
        customWebViewResourcesBinding.customWebViewResourcesWebViewMain.evaluateJavascript("javascript:NetexTemplateToolsApi.addLink()", null)
    }

    private fun removeLink() {
        customWebViewResourcesBinding.customWebViewResourcesWebViewMain.evaluateJavascript("javascript:NetexTemplateToolsApi.removeLink()", null)
    }

    private fun addBookmark(title: String) {
        // Uses the same quoting as addNote.
        customWebViewResourcesBinding.customWebViewResourcesWebViewMain.evaluateJavascript("javascript:NetexTemplateToolsApi.addBookMark(${JSONObject.quote(title)})", null)
    }

    private fun getUrlToLoad(isCurrentUnit: Boolean, url: String, relativePath: String): String {
        var toReturn = ""

        // Side effect: every computed navigation fires unload on the current page.
        callTinCanUpload()

        if (isCurrentUnit) {
            // index_prof and index_alu are tested before plain index, because their URLs contain
            // "index" but not "index.html".
            toReturn = when {
                url.contains("index_prof") -> {
                    // +15, +14 and +10 are the lengths of index_prof.html, index_alu.html and
                    // index.html, so the file name is kept and anything after it is replaced.
                    url.substring(0, url.indexOf("index_prof.html") + 15) + relativePath
                }
                url.contains("index_alu") -> {
                    url.substring(0, url.indexOf("index_alu.html") + 14) + relativePath
                }
                url.contains("index") -> {
                    url.substring(0, url.indexOf("index.html") + 10) + relativePath
                }
                else -> relativePath
            }
        } else {
            val path = CronoStoragePaths.getPathContentFiles() + "/" + lastResourceLoaded.path
            toReturn = "file://$path/$relativePath"
        }

        return toReturn
    }

    /**
     * 0 and 1 switch the page version, 4 and 5 add or remove a link, and 6 and 7 set or clear
     * highlighting; any other position does nothing.
     */
    private fun callSimpleAction(position: Int) {
        when (position) {
            0 -> showTeacherVersion()
            1 -> hideTeacherVersion()
            4 -> addLink()
            5 -> removeLink()
            6 -> setHighLight()
            7 -> unsetHighLight()
        }
    }

    private fun callSelectedLesson() {
        customWebViewResourcesBinding.customWebViewResourcesWebViewMain.loadUrl(url)
    }

    /**
     * Opens the file at lastResourceLoaded.path in an external PDF app through the FileProvider,
     * with a read grant.
     */
    private fun openPdfToEdit() {
        val parentPath = lastResourceLoaded.path
        val path = parentPath
        val file = File(path)

        val intent = Intent(Intent.ACTION_VIEW)
        val uri = FileProvider.getUriForFile(context, "com.caltenor.multiui.compartir.provider", file)
        intent.setDataAndType(uri, "application/pdf")
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        context.startActivity(intent)
    }

    /**
     * Receives any decoded type from JavascriptInterface, not only PDF, and passes it to the
     * listener's saveFile.
     */
    override fun onDownloadedPDF(mimeType: String, content: ByteArray) {
        webViewListener?.saveFile(mimeType, content)
    }

    /**
     * Continues the Tincan flow with the resource saved by launchTincanResource; the result comes
     * back as ResourceState.ContinueWithProcess.
     */
    override fun continueWithProcess() {
        viewModel.continueWithProcess(resource)
    }
}
