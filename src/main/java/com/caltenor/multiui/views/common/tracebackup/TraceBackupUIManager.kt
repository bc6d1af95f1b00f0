/*
 * Runs the trace backup screen's UI for a TraceBackupFragment. It styles the toolbar differently
 * on smartphones and wires the filter, share and send buttons to dialogs and to the fragment's
 * logicManager. It exports generated files through a share chooser, and a document the user
 * creates from that chooser receives a copy of the file. It remembers the last shown list and the
 * filter state so the share button can tell whether anything is available to share. As the
 * DownloadAndParseConfiguration delegate, continueWithProcess checks connectivity, runs the trace
 * synchronization and collects its responses until it can report success, nothing to upload or an
 * error.
 */
package com.caltenor.multiui.views.common.tracebackup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import com.caltenor.common.extension.isSmartphone
import com.caltenor.crono.synchronization.CronoReachability
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.login.manager.DownloadAndParseConfiguration
import com.caltenor.multiui.views.common.login.manager.PeriphericalManager
import com.caltenor.multiui.views.common.tracebackup.TraceBackupFragment.ChildDataItem
import com.caltenor.multiui.views.common.tracebackup.TraceBackupFragment.DataItem
import com.caltenor.multiui.views.common.tracebackup.adapter.AdapterBackTraces
import com.caltenor.multiui.views.common.tracebackup.adapter.ShareTraceListener
import com.caltenor.multiui.views.tablet.common.dialog.DialogLoading
import com.caltenor.multiui.views.tablet.common.dialog.DialogUtils
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds no view of its own: every view, the adapter, the shared preferences and the trace lists it
 * touches live on the fragment passed in.
 */
class TraceBackupUIManager(private val fragment: TraceBackupFragment) : DownloadAndParseConfiguration {

    /**
     * Set by launchIntent before each launch and read by the result callback; being lateinit, it
     * throws if read before the first launchIntent.
     */
    private lateinit var fileGenerated: File
    /**
     * Assigned once in init and reused for every launchIntent call.
     */
    private val fileActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * The last list and flag given by listFiltered; the share button checks this list only while
     * isFiltered is true.
     */
    private var listFiltered = listOf<DataItem>()
    private var isFiltered = false

    /**
     * The last list given to updateUI; the share button checks it while isFiltered is false.
     */
    private var listOfTraces: List<DataItem> = listOf()

    init {
        // The AndroidX Activity Result API only accepts registration before the fragment is
        // started, so this manager has to be built early in the fragment's life or registration
        // throws IllegalStateException.
        fileActivityResultLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleActivityResult(result, fileGenerated)
        }
    }

    /**
     * Also creates the fragment's adapter and sharedPreferences, so it must run before either is
     * used; requireContext throws if the fragment is not attached.
     */
    fun setupViews(resources: Resources) {
        val context = fragment.context
        // A null context falls through to the non-smartphone branch.
        if (context != null && context.isSmartphone()) {
            // setup elements for smartphone
            val width: Int = resources.getDimensionPixelSize(R.dimen.dp30)
            val height: Int = resources.getDimensionPixelSize(R.dimen.dp30)
            val elevation = resources.getDimension(R.dimen.dp0)
            // Converts 10dp to pixels with rounding. For example, at density 2.0 this gives 20.5,
            // which becomes 20; at density 2.625 it gives 26.75, which becomes 26.
            val rightMargin = (10 * resources.displayMetrics.density + 0.5f).toInt()

            // TV Title
            fragment.binding.tvToolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)

            // Setup toolbar back button
            fragment.binding.kinderAppBarMainBtnBack.setBackgroundResource(R.drawable.ic_ico_menu)
            fragment.binding.kinderAppBarMainBtnBack.visibility = View.GONE
            fragment.binding.kinderAppBarMainBtnBack.layoutParams.width = width
            fragment.binding.kinderAppBarMainBtnBack.layoutParams.height = height
            fragment.binding.kinderAppBarMainBtnBack.elevation = elevation

            // Setup toolbar filter button
            fragment.binding.layoutToolbarKinderImgFilterTracesBackground.layoutParams.width = width
            fragment.binding.layoutToolbarKinderImgFilterTracesBackground.layoutParams.height = height
            fragment.binding.layoutToolbarKinderImgFilterTracesBackground.setBackgroundResource(
                R.drawable.btn_doble_filter_smartphone
            )
            fragment.binding.layoutToolbarKinderImgFilterTracesIcon.visibility = View.GONE

            // Setup toolbar update(share traces) button
            fragment.binding.layoutToolbarKinderImgUpdateTracesBackground.setBackgroundResource(R.drawable.ic_menu_share_white)
            fragment.binding.layoutToolbarKinderImgUpdateTracesBackground.layoutParams.width = width
            fragment.binding.layoutToolbarKinderImgUpdateTracesBackground.layoutParams.height = height
            // The cast assumes the button sits in a ConstraintLayout; any other parent throws
            // ClassCastException. The params are assigned back and a layout is requested so the
            // new margin takes effect.
            val params =
                fragment.binding.layoutToolbarKinderImgUpdateTracesBackground.layoutParams as ConstraintLayout.LayoutParams
            params.marginEnd = rightMargin // Aquí establece el margen final
            fragment.binding.layoutToolbarKinderImgUpdateTracesBackground.layoutParams = params
            fragment.binding.layoutToolbarKinderImgUpdateTracesBackground.requestLayout() // Asegúrate de solicitar un rediseño

            // Setup toolbar send (upload traces) button
            fragment.binding.layoutToolbarKinderImgSendTracesIcon.visibility = View.GONE
            fragment.binding.layoutToolbarKinderImgSendTracesBackground.setBackgroundResource(
                R.drawable.icouploadtraces
            )
            fragment.binding.layoutToolbarKinderImgSendTracesBackground.layoutParams.width =
                width
            fragment.binding.layoutToolbarKinderImgSendTracesBackground.layoutParams.height =
                height

            // On smartphones, back pops the activity's fragment back stack.
            fragment.binding.kinderAppBarMainBtnBack.setOnClickListener {
                val supportFragmentManager: FragmentManager? =
                    fragment.activity?.supportFragmentManager
                supportFragmentManager?.popBackStack()
            }
        } else {
            // The icon depends on the app flavour reported by UnoiApplication.isKinder().
            if (UnoiApplication.isKinder()) {
                fragment.binding.kinderAppBarMainImgBack.setBackgroundResource(R.drawable.ic_ico_back)
            } else {
                fragment.binding.kinderAppBarMainImgBack.setBackgroundResource(R.drawable.ic_baseline_close)
            }
            fragment.binding.kinderAppBarMainImgBack.visibility = View.GONE
            fragment.binding.kinderAppBarMainBtnBack.visibility = View.GONE
            // Here back is delegated to the fragment's listener; if traceBackupListener is null,
            // the click does nothing.
            fragment.binding.kinderAppBarMainBtnBack.setOnClickListener {
                fragment.traceBackupListener?.onClickTraceBackupBackButton()
            }
        }



        // A private preferences file named "filterPreferences", kept on the fragment for use
        // elsewhere.
        fragment.sharedPreferences =
            fragment.requireContext().getSharedPreferences("filterPreferences", Context.MODE_PRIVATE)

        // Inicialización del adaptador
        fragment.adapter = AdapterBackTraces(fragment.requireContext())

        // The fragment must implement ShareTraceListener, or this cast throws ClassCastException.
        fragment.adapter.setShareTraceListener(fragment as ShareTraceListener)
    }

    fun setupDialogFilterListeners() {
        fragment.binding.layoutToolbarKinderImgFilterTracesBackground.setOnClickListener {
            // The filter dialog only opens when the fragment has traces loaded from the database.
            // The fragment must implement DialogListener, and its context must be an
            // AppCompatActivity.
            if (fragment.tracesFromDB.isNotEmpty()) {
                DialogFilterTraceBackupFragment(fragment.tracesFromDB).apply {
                    setDialogListener(fragment as DialogFilterTraceBackupFragment.DialogListener)
                }.show(
                    (fragment.context as AppCompatActivity).supportFragmentManager,
                    "DialogFilterTraceBackup"
                )
            } else {
                // Any loading dialog still showing is closed before the error toast appears.
                DialogLoading.hideCurrentDialog()
                fragment.context?.let { context ->
                    DialogUtils.showToast(
                        context,
                        LanguageManager.sharedInstance().localize(R.string.no_traces_to_filter),
                        DialogUtils.ToastType.Error
                    )
                }
            }
        }
    }

    fun setupShareTracesButtonListeners() {
        fragment.binding.layoutToolbarKinderImgUpdateTracesBackground.setOnClickListener {
            // The list to check depends on isFiltered. For example, with isFiltered true, an empty
            // listFiltered and three items in listOfTraces, the toast is shown and no dialog
            // opens.
            if ((isFiltered && listFiltered.isNotEmpty()) || (!isFiltered && listOfTraces.isNotEmpty())) {
                // Mostrar diálogo genérico al usuario
                GenericDialog().apply {
                    setTitleText(LanguageManager.sharedInstance().localize(R.string.INFORMATION))
                    setMessageText(
                        LanguageManager.sharedInstance()
                            .localize(R.string.text_share_traces_all_resources) + ". " +
                                LanguageManager.sharedInstance().localize(R.string.text_share_traces_end_question)
                    )
                    setAcceptText(LanguageManager.sharedInstance().localize(R.string.YES))
                    setCancelText(LanguageManager.sharedInstance().localize(R.string.NO))
                    setListener(object : GenericDialog.GenericDialogListener {
                        override fun onAcceptClick() {
                            // Only "Yes" starts the share of all resources; "No" simply closes the
                            // dialog.
                            fragment.logicManager.shareTracesAllResourceTxtFile()
                        }

                        override fun onCancelClick() {

                        }
                    })
                    show(
                        (fragment.context as AppCompatActivity).supportFragmentManager,
                        ""
                    )
                }
            } else {
                DialogLoading.hideCurrentDialog()
                fragment.context?.let { context ->
                    DialogUtils.showToast(
                        context,
                        LanguageManager.sharedInstance().localize(R.string.no_traces_to_share),
                        DialogUtils.ToastType.Error
                    )
                }
            }
        }
    }


    fun setupSendTracesListeners() {
        fragment.binding.layoutToolbarKinderImgSendTracesBackground.setOnClickListener {
            // PeriphericalManager is a shared instance, so this manager is set as its delegate
            // again on every click before the endpoint is configured.
            val peripheralManager = PeriphericalManager.getInstance()
            peripheralManager.setDelegate(this)

            // The coroutine runs on the main thread. Any exception from configureEndpoint is
            // logged and swallowed, and the user gets no feedback.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    peripheralManager.configureEndpoint()
                } catch (e: Exception) {
                    Log.d("e", "$e" + "onFinishProcessPeripherals")
                }
            }
        }
    }

    /**
     * Shows the per-trace share dialog. The administrator choice sends the trace through Firebase,
     * while share writes a text file; the pass argument is ignored in both.
     */
    fun onShareClick(dataItem: DataItem) {
        DialogShareTraceBackupFragment().apply {
            listener = (object : DialogShareTraceBackupFragment.DialogShareTraceBackupListener {
                override fun onClickAdministrator(pass: String) {
                    fragment.logicManager.shareTraceWithFirebase(dataItem)
                }

                override fun onClickShare(pass: String) {
                    fragment.logicManager.shareTraceTxtFile(dataItem)
                }

                override fun onClickCancel() {

                }

            })
            show(
                (fragment.context as AppCompatActivity).supportFragmentManager,
                "DialogShareTraceBackup"
            )
        }
    }

    /**
     * Asks for confirmation before sharing one resource's child traces. A null resourceName
     * appears as "null" in the message, because Kotlin string templates render null that way.
     */
    fun onShareResourceTraces(
        resourceName: String?,
        currentChildFromParent: List<ChildDataItem>
    ) {
        // Mostrar diálogo genérico al usuario
        GenericDialog().apply {
            setTitleText(LanguageManager.sharedInstance().localize(R.string.INFORMATION))
            setMessageText(
                LanguageManager.sharedInstance()
                    .localize(R.string.text_share_traces_one_resource) + ": $resourceName. " +
                        LanguageManager.sharedInstance().localize(R.string.text_share_traces_end_question)
            )
            setAcceptText(LanguageManager.sharedInstance().localize(R.string.YES))
            setCancelText(LanguageManager.sharedInstance().localize(R.string.NO))
            setListener(object : GenericDialog.GenericDialogListener {
                override fun onAcceptClick() {
                    // Only IOException is turned into an error toast; any other exception from
                    // logicManager propagates out of the click.
                    try {
                        fragment.logicManager.onShareResourceTraces(resourceName, currentChildFromParent)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        fragment.context?.let { context ->
                            DialogUtils.showToast(
                                context,
                                LanguageManager.sharedInstance().localize(R.string.error_share_file_message),
                                DialogUtils.ToastType.Error
                            )
                        }
                    }
                }

                override fun onCancelClick() {

                }
            })
            show(
                (fragment.context as AppCompatActivity).supportFragmentManager,
                ""
            )
        }
    }


    /**
     * Hands a generated file to the system chooser. The result comes back through
     * fileActivityResultLauncher to handleActivityResult.
     */
    fun launchIntent(file: File) {
        // Stored before the context check, so the callback always sees the latest file, even when
        // this call returns early.
        fileGenerated = file
        // If the fragment is detached, nothing is launched.
        val context: Context = fragment.context ?: return
        val sendIntent = Intent(Intent.ACTION_SEND)
        // The authority must match a FileProvider declared in the manifest. getUriForFile throws
        // IllegalArgumentException for files outside that provider's configured paths.
        val uri: Uri =
            FileProvider.getUriForFile(
                context.applicationContext,
                "com.caltenor.multiui.compartir.provider",
                fileGenerated
            )


        with(sendIntent) {
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
            // Without this flag, the receiving app could not read the content URI.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // A "create document" entry is offered alongside the send targets. If the user picks
            // it, the result carries the new document's URI, and handleActivityResult writes the
            // file into it.
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TITLE, fileGenerated.name)


            val shareIntent = Intent.createChooser(sendIntent, "Compartir archivo")
            // EXTRA_INITIAL_INTENTS puts the create-document intent at the top of the chooser
            // list.
            shareIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(intent))
            fileActivityResultLauncher.launch(shareIntent)
        }
    }

    /**
     * Copies the file's bytes into the returned URI, but only for RESULT_OK with a non-null data
     * URI. Results without a URI write nothing.
     */
    private fun handleActivityResult(result: ActivityResult, file: File) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val uri = data?.data
            if (uri != null) {
                // Returns early if the fragment is detached. Both streams are closed by use, the
                // copy goes in 1024-byte chunks, and any failure is only printed.
                try {
                    (if (fragment.context != null) fragment.context else return)?.contentResolver?.openOutputStream(
                        uri
                    )?.use { outputStream ->
                        FileInputStream(file).use { inputStream ->
                            inputStream.copyTo(outputStream, bufferSize = 1024)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Stores the list for the share button and shows the empty-state image and label only when the
     * list is empty. The second argument is stored as isFiltered. The adapter's contents are not
     * touched here.
     */
    fun updateUI(dataList: List<DataItem>, isNotFiltered: Boolean) {
        listOfTraces = dataList
        isFiltered = isNotFiltered
        val isEmpty = dataList.isEmpty()
        if (isEmpty) {
            fragment.binding.tracesBackupImageViewEmpty.visibility = View.VISIBLE
            fragment.binding.tracesBackupViewLabelEmptyTracesBackup.visibility = View.VISIBLE
        } else {
            fragment.binding.tracesBackupImageViewEmpty.visibility = View.GONE
            fragment.binding.tracesBackupViewLabelEmptyTracesBackup.visibility = View.GONE
        }
    }

    /**
     * Records what the filter dialog produced, so the share button checks the filtered list while
     * the flag is true.
     */
    fun listFiltered(listFromFilter: List<DataItem>, isFilteredFromFilter: Boolean) {
        this.listFiltered = listFromFilter
        this.isFiltered = isFilteredFromFilter
    }

    /**
     * Stops with a no-internet toast only when CronoReachability reports both not reachable and
     * not online; either one being true lets the sync proceed.
     */
    override fun continueWithProcess() {
        val cronoReachability = CronoReachability.sharedInstance()
        val isReachable: Boolean = cronoReachability.isReachable

        if (!isReachable && !cronoReachability.isOnline) {
            fragment.context?.let {
                DialogUtils.showToast(
                    it,
                    LanguageManager.sharedInstance()
                        .localize(R.string.VALIDATION_NO_INTERNET_ERROR_MESSAGE),
                    DialogUtils.ToastType.Error
                )
            }
            return
        }

        // The progress dialog stays up until one of the response branches below hides it.
        DialogLoading.getProgressDialog(
            fragment.activity as Context?,
            LanguageManager.sharedInstance().localize(R.string.S_PROCESSING_RESOURCE_PROGRESS)
        )
        // The sync callback may fire more than once; each response string is added to
        // receivedResponses, and the result is judged over the set received so far.
        val expectedResponses = listOf("204", "200")
        val receivedResponses = mutableListOf<String>()
        val restServiceGetProgressUseCase = fragment.traceBackupSynchronization

        // The !! operators throw NullPointerException if traceBackupSynchronization or userIdStr
        // is null. The callback may arrive off the main thread, so UI work is posted with
        // runOnUiThread.
        restServiceGetProgressUseCase!!.launchSynchroTracesFromTraceBackup(fragment.userIdStr!!) { response ->
            receivedResponses.add(response)
            // Success needs both codes in any order. For example, "204" then "200" succeeds on the
            // second call, while a lone first "200" matches no branch and simply waits.
            if (receivedResponses.containsAll(expectedResponses)) {
                // Se recibieron las respuestas "204" y "200"
                fragment.activity?.runOnUiThread {
                    DialogLoading.hideCurrentDialog()
                    // School administrators reload every stored trace, while other users reload
                    // only their own. Both cases rebuild the adapter list through
                    // processTracesFromDB.
                    if (fragment.user.isAdminSchool) {
                        // Acción cuando ambas respuestas son las esperadas para adminSchool
                        fragment.tracesFromDB = fragment.traceManager.getAllTraces()
                        val listOfUpdates = fragment.logicManager.processTracesFromDB(fragment.tracesFromDB)
                        fragment.adapter.updateList(listOfUpdates)
                    } else {
                        // Acción cuando ambas respuestas son las esperadas para no adminSchool
                        fragment.tracesFromDB =
                            fragment.traceManager.getAllTracesByUserId(fragment.userIdStr)
                        val listOfUpdates = fragment.logicManager.processTracesFromDB(fragment.tracesFromDB)
                        fragment.adapter.updateList(listOfUpdates)
                    }
                }
            } else if (receivedResponses.size == expectedResponses.size && response == "[]") {
                // La última respuesta fue "[]"
                fragment.activity?.runOnUiThread {
                    DialogLoading.hideCurrentDialog()
                    fragment.context?.let {
                        DialogUtils.showToast(
                            it,
                            LanguageManager.sharedInstance()
                                .localize(R.string.no_traces_to_upload),
                            DialogUtils.ToastType.Error
                        )
                    }
                }
            } else if (receivedResponses.size == expectedResponses.size) {
                if (!expectedResponses.containsAll(receivedResponses)) {
                    // Respuestas no son "204" y "200"
                    fragment.activity?.runOnUiThread {
                        DialogLoading.hideCurrentDialog()
                        fragment.context?.let {
                            DialogUtils.showToast(
                                it,
                                LanguageManager.sharedInstance()
                                    .localize(R.string.error_sending_traces),
                                DialogUtils.ToastType.Error
                            )
                        }
                    }
                }
            }
        }
    }
}
