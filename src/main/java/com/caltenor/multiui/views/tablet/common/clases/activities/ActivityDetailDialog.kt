/*
 * Shows a full-screen dialog with the details of one CronoTask: its name, class, delivery date,
 * type, period, subject, HTML description and a horizontal list of its resources. The task and
 * class helper must be set through the setters before the view is created, because onViewCreated
 * reads them once to fill every field. While the view exists the dialog is registered on the
 * default EventBus. Single-download progress and completion events are moved onto the UI thread
 * and passed to every visible resource view. The resource adapter calls back through closeDialog
 * to dismiss it.
 */
package com.caltenor.multiui.views.tablet.common.clases.activities

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltenor.common.extension.orZero
import com.caltenor.common.extension.show
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.DialogActivityDetailBinding
import com.caltenor.multiui.managers.events.EventBusSingleDownload
import com.caltenor.multiui.managers.events.EventBusSingleDownloadProgress
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.DownloadDialogUtils
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.common.views.HorizontalRecursoView
import com.caltenor.multiui.views.tablet.common.clases.activities.adapter.ActivityDetailAdapter
import com.caltenor.multiui.views.tablet.common.clases.activities.adapter.CloseTeacherKinderActivityDialogInterface
import com.caltenor.multiui.views.tablet.common.dialog.DialogUtils
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ActivityDetailDialog : DialogFragment(), CloseTeacherKinderActivityDialogInterface {
    private var cronoTask: CronoTask? = null
    private var statusSelected = 0
    /**
     * Day/month/year, then a colon and 24-hour time, using the device locale.
     */
    private val format = SimpleDateFormat("dd/MM/yyyy: HH:mm", Locale.getDefault())
    private var binding: DialogActivityDetailBinding? = null
    private var classHelperInterface: ClassHelperInterface? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogActivityDetailBinding.inflate(inflater, container, false)
        // Window features only take effect before the window's content is set, so they are
        // requested here while the view is still being created.
        dialog?.window?.let { window ->
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Paired with the unregister in onDestroyView, so events arrive only while the binding
        // exists.
        EventBus.getDefault().register(this)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initValues()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the dialog fills the screen. The `!!` throws if the dialog
        // has no window.
        val params = dialog?.window?.attributes
        params?.width = MATCH_PARENT
        params?.height = MATCH_PARENT
        dialog?.window?.attributes = params!!
    }

    private fun initValues() {
        // With no task set, the subject and class stay null and their labels are left empty.
        val cronoSubject = if (cronoTask != null) {
            CronoContent.sharedInstance().getSubject(cronoTask!!.subjectId)
        } else {
            null
        }

        val clase = cronoTask?.let { CronoContent.sharedInstance().getClassOfTask(it) }

        binding?.apply {
            dialogActivityDetailLabelDeadlineFieldTitle.text =
                LanguageManager.sharedInstance().localize(R.string.DELIVERY_DATE)
            dialogActivityDetailLabelPeriodFieldTitle.text =
                LanguageManager.sharedInstance().localize(R.string.PERIOD)
            dialogActivityDetailLabelSubjectFieldTitle.text =
                LanguageManager.sharedInstance().localize(R.string.SUBJECT)
            dialogActivityDetailLabelDescriptionFieldTitle.text =
                LanguageManager.sharedInstance().localize(R.string.DESCRIPTION)
            dialogActivityDetailLabelResourcesContainerTitle.text =
                LanguageManager.sharedInstance().localize(R.string.RESOURCES)

            dialogActivityDetailLabelNoResources.text =
                LanguageManager.sharedInstance().localize(R.string.ACTIVITIE_WITHOUT_RESOURCES)

            dialogActivityDetailLabelDialogTitle.text = cronoTask?.name
            dialogActivityDetailLabelDialogSubtitle.text = clase?.name
            dialogActivityDetailLabelDeadlineFieldValue.text =
                cronoTask?.deliveryDate()?.let { format.format(it) } ?: ""
            dialogActivityDetailLabelTypeFieldTitle.text =
                LanguageManager.sharedInstance().localize(R.string.TYPE_ACTIVITY)
            dialogActivityDetailLabelTypeFieldValue.text = cronoTask?.typeTask?.getTypeTask()
            dialogActivityDetailLabelPeriodFieldValue.text = cronoTask?.period
            // Non-evaluable tasks show the localized NA text instead of a subject name.
            if (cronoTask?.typeTask == CronoTask.TypeTask.NOEVALUABLE) {
                dialogActivityDetailLabelSubjectFieldValue.text =
                    LanguageManager.sharedInstance().localize(R.string.NA)
            } else {
                dialogActivityDetailLabelSubjectFieldValue.text = cronoSubject?.name
            }
            dialogActivityDetailLabelDescriptionFieldValue.text = Utils.fromHtml(cronoTask?.descriptionTask)
        }

        loadResources(cronoTask)
    }

    private fun initListeners() {
        binding?.let {
            it.dialogActivityDetailImgCloseDialogButton?.apply {
                setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        EventBus.getDefault().unregister(this)

        super.onDestroyView()
    }

    fun setCronoTask(cronoTask: CronoTask?) {
        this.cronoTask = cronoTask
    }

    private fun loadResources(cronoTask: CronoTask?) {
        @Suppress("UNCHECKED_CAST")
        val resourcesList = cronoTask?.resources?.clone() as? ArrayList<CronoResource> ?: ArrayList()
        CronoResource.sortResources(resourcesList)
        // A missing task or an empty resource list shows the no-resources label and leaves the
        // list without an adapter.
        if (cronoTask == null || resourcesList.isEmpty()) {
            binding?.dialogActivityDetailLabelNoResources?.show()
        } else {
            val adapter = ActivityDetailAdapter(classHelperInterface, cronoTask)
            binding?.dialogActivityDetailLabelNoResources?.visibility = View.GONE
            binding?.dialogActivityDetailContainerResourcesList?.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = adapter
            }
            // The sorted copy is submitted only after the adapter is attached to the horizontal
            // list.
            adapter.submitList(resourcesList)
            // With this dialog as listener, the adapter can call closeDialog.
            adapter.setListener(this)
        }
    }

    private fun updateResource(resource: CronoResource?) {
        // Only children currently attached to the list are visited. orZero makes the count 0 once
        // the binding is cleared, so nothing is touched after the view is destroyed.
        val count = binding?.dialogActivityDetailContainerResourcesList?.childCount.orZero()
        for (i in 0 until count) {
            (binding?.dialogActivityDetailContainerResourcesList?.getChildAt(i) as? HorizontalRecursoView)?.updateResource(resource)
        }
    }

    fun setClassHelperInterface(classHelperInterface: ClassHelperInterface?) {
        this.classHelperInterface = classHelperInterface
    }

    @Subscribe
    fun onEvent(event: EventBusSingleDownloadProgress) {
        // The update is skipped when the fragment is detached, since requireActivity would throw
        // there. Otherwise it is posted to the UI thread because it touches views.
        if (activity != null) {
            requireActivity().runOnUiThread {
                updateResource(event.actualResourceDownloading)
            }
        }
    }

    @Subscribe
    fun onEvent(event: EventBusSingleDownload) {
        // The posted block reads this event's own status, not this field.
        statusSelected = event.status
        // Nothing is shown when the fragment is no longer attached to an activity.
        activity?.let {
            it.runOnUiThread {
                // Status 0 means the download failed
                if (event.status == 0) {
                    DialogUtils.showToast(it,
                        LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_ERROR),
                        DialogUtils.ToastType.Error)
                }
                DownloadDialogUtils.hasOpenedDialogs(it)
                updateResource(event.actualResourceDownloading)
            }
        }
    }

    /**
     * Called by the resource adapter through the interface registered in loadResources.
     */
    override fun closeDialog() {
        dismiss()
    }

    companion object {
        /**
         * Takes no arguments, so setCronoTask and setClassHelperInterface must be called before
         * the dialog is shown.
         */
        fun newInstance(): ActivityDetailDialog {
            return ActivityDetailDialog()
        }
    }
}
