/*
 * A full-screen dialog that shows one task's details: localized field titles, deadline, period,
 * subject, type, an HTML description and a horizontal list of the task's resources. Callers create
 * it with newInstance and pass in the task and helper through the setters before it is shown,
 * because initValues reads them in onViewCreated. While registered on the default EventBus it
 * receives single-download progress and completion events. It forwards them on the UI thread to
 * the VerticalResourceView rows of the resource list. The list adapter calls back through
 * CloseDialogInterface to dismiss the dialog.
 */
package com.caltenor.multiui.views.smartphone.clases.activities

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caltenor.common.extension.hide
import com.caltenor.common.extension.orZero
import com.caltenor.common.extension.show
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.DialogActivityDetailSmartphoneBinding
import com.caltenor.multiui.managers.events.EventBusSingleDownload
import com.caltenor.multiui.managers.events.EventBusSingleDownloadProgress
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.DownloadDialogUtils
import com.caltenor.multiui.utils.Utils
import com.caltenor.common.extension.isTrue
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.common.views.VerticalResourceView
import com.caltenor.multiui.views.smartphone.clases.activities.adapter.ActivityDetailDialogSmartphoneAdapter
import com.caltenor.multiui.views.smartphone.clases.activities.adapter.CloseDialogInterface
import com.caltenor.multiui.views.tablet.common.dialog.DialogUtils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ActivityDetailDialogSmartphone : DialogFragment(), CloseDialogInterface {

  /**
   * Task being shown; stays null until setCronoTask is called, and every field read below
   * tolerates null.
   */
  private var cronoTask: CronoTask? = null
  private var binding: DialogActivityDetailSmartphoneBinding? = null
  private var classHelperInterface: ClassHelperInterface? = null
  /**
   * Formats the deadline as day/month/four-digit year, a colon, then 24-hour time, using the
   * device locale.
   */
  private val format = SimpleDateFormat("dd/MM/yyyy: HH:mm", Locale.getDefault())
  /**
   * Status from the latest EventBusSingleDownload event.
   */
  private var statusSelected: Int = 0

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    binding = DialogActivityDetailSmartphoneBinding.inflate(inflater, container, false)
    // requestFeature has to run before the window's content is set, so the title bar is removed
    // here rather than later.
    if (dialog != null) {
      dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE);
      dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

    // Paired with the unregister call in onDestroy.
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
    // Let the dialog fill the whole screen
    val params = dialog?.window?.attributes
    params?.width = WindowManager.LayoutParams.MATCH_PARENT
    params?.height = WindowManager.LayoutParams.MATCH_PARENT
    // Reassigning the attributes is what makes the window apply the new size.
    dialog?.window?.attributes = params as WindowManager.LayoutParams
  }

  private fun initValues() {
    // The class that owns the task supplies the dialog subtitle.
    val cronoClass = CronoContent.sharedInstance().getClassOfTask(cronoTask)
    binding?.apply {
      dialogActivityDetailSmartphoneLabelDeadlineFieldTitle.text =
          LanguageManager.sharedInstance().localize(R.string.DELIVERY_DATE)
      dialogActivityDetailSmartphoneLabelPeriodFieldTitle.text =
          LanguageManager.sharedInstance().localize(R.string.PERIOD)
      dialogActivityDetailSmartphoneLabelSubjectFieldTitle.text =
          LanguageManager.sharedInstance().localize(R.string.SUBJECT)
      dialogActivityDetailSmartphoneLabelTypeevaluableFieldTitle.text =
          LanguageManager.sharedInstance().localize(R.string.TYPE_ACTIVITY)
      dialogActivityDetailSmartphoneLabelDescriptionFieldTitle.text =
          LanguageManager.sharedInstance().localize(R.string.DESCRIPTION)
      dialogActivityDetailSmartphoneLabelDialogSubtitle.text = cronoClass.name
      dialogActivityDetailSmartphoneLabelResourcesTitle.text =
          LanguageManager.sharedInstance().localize(R.string.RESOURCES)
      dialogActivityDetailSmartphoneLabelNoResourcesMessage.text =
          LanguageManager.sharedInstance().localize(R.string.ACTIVITIE_WITHOUT_RESOURCES)
      dialogActivityDetailSmartphoneLabelDialogTitle.text = cronoTask?.name
      // With no task or no delivery date, the deadline value keeps whatever the layout holds.
      cronoTask?.let { data ->
        data.deliveryDate()?.let { date ->
          dialogActivityDetailSmartphoneLabelDeadlineFieldValue.text = format.format(date)
        }
      }
      dialogActivityDetailSmartphoneLabelPeriodFieldValue.text = cronoTask?.period
      // Non-evaluable tasks show the localized NA text instead of a subject name.
      if (cronoTask?.typeTask == CronoTask.TypeTask.NOEVALUABLE) {
        dialogActivityDetailSmartphoneLabelSubjectFieldValue.text =
            LanguageManager.sharedInstance().localize(R.string.NA)
      } else {
        dialogActivityDetailSmartphoneLabelSubjectFieldValue.text =
            cronoTask?.cronoSubject?.name
      }
      dialogActivityDetailSmartphoneLabelTypeevaluableFieldValue.text =
          cronoTask?.typeTask?.typeTask
      dialogActivityDetailSmartphoneLabelDescriptionFieldValue.text =
          Utils.fromHtml(cronoTask?.descriptionTask)

      // When the task or its resources list is null, this is null as well.
      val showMessage = cronoTask?.resources?.isNotEmpty()
      // A non-empty resource list hides the no-resources message and fills the list. Any other
      // case shows the message.
      if (showMessage.isTrue()) {
        dialogActivityDetailSmartphoneLabelNoResourcesMessage.hide()
        loadResources(cronoTask)
      } else {
        dialogActivityDetailSmartphoneLabelNoResourcesMessage.show()
      }
    }
  }

  private fun initListeners() {
    binding?.dialogActivityDetailSmartphoneImgCloseDialogButton?.setOnClickListener {
      dismiss()
    }
  }

  override fun onDestroy() {
    // Drops the view binding so updates arriving later find no container and do nothing.
    binding = null
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }

  /**
   * Has to be called before the view is created, since initValues reads the task only once.
   */
  fun setCronoTask(cronoTask: CronoTask?) {
    this.cronoTask = cronoTask
  }

  private fun loadResources(cronoTask: CronoTask?) {
    // ArrayList.clone gives a shallow copy, so sorting reorders the copy and leaves the task's own
    // list as it is.
    val list = cronoTask?.resources?.clone() as ArrayList<CronoResource>
    CronoResource.sortResources(list)
    val adapter = ActivityDetailDialogSmartphoneAdapter(list.toList(), this.classHelperInterface)
    binding?.dialogActivityDetailSmartphoneListResourcesListContainer?.apply {
      // Resources scroll side by side in one row.
      layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
      this.adapter = adapter
    }
    // Lets the adapter close this dialog through closeDialog.
    adapter.setListener(this)
  }

  fun setClassHelperInterface(classHelperInterface: ClassHelperInterface?) {
    this.classHelperInterface = classHelperInterface
  }

  @Subscribe
  fun onEvent(event: EventBusSingleDownloadProgress) {
    // Events can arrive off the main thread, so the view update is posted to the UI thread, and it
    // is skipped once the fragment is no longer attached.
    if (activity != null) {
      requireActivity().runOnUiThread {
        updateResource(event.actualResourceDownloading)
      }
    }
  }

  @Subscribe
  fun onEvents(event: EventBusSingleDownload) {
    // The status is recorded even when the fragment has no activity and the UI work below is
    // skipped.
    this.statusSelected = event.status
    val activity = activity ?: return
    activity.runOnUiThread {
      // A status of 0 is reported to the user as a failed single-file download.
      if (event.status == 0) {
        DialogUtils.showToast(activity,
            LanguageManager.sharedInstance()
            .localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_ERROR), DialogUtils.ToastType.Error)
      }
      DownloadDialogUtils.hasOpenedDialogs(activity)
      updateResource(event.actualResourceDownloading)
    }
  }

  private fun updateResource(cronoResource: CronoResource?) {
    val container = binding?.dialogActivityDetailSmartphoneListResourcesListContainer
    // When the binding is gone, orZero turns the null count into 0, so the loop does not run.
    val valu = container?.childCount.orZero()
    // Only the child views the list currently holds are visited. Each resource view receives the
    // downloaded resource.
    for (i in 0 until valu) {
      val view = binding?.dialogActivityDetailSmartphoneListResourcesListContainer?.getChildAt(i)
      if (view is VerticalResourceView) {
        view.updateResource(cronoResource)
      }
    }
  }

  /**
   * Invoked by the adapter through CloseDialogInterface.
   */
  override fun closeDialog() {
    dismiss()
  }

  companion object {
    /**
     * Exposes the factory as a static method for Java callers.
     */
    @JvmStatic
    fun newInstance() = ActivityDetailDialogSmartphone()
  }
}
