package com.caltenor.multiui.views.smartphone.clases.activities

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.host.servers.StandInServers
import com.caltenor.multiui.R
import com.caltenor.multiui.ResourcesOnDevice
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.managers.synchManager.ManagerSingleDownloads
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.common.views.VerticalResourceView
import com.caltenor.multiui.views.smartphone.SmartphoneActivity
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import com.caltenor.multiui.views.tablet.common.webviews.awaitMain
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.robolectric.android.controller.ActivityController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A resource not yet on the device, downloaded on its own from its row in the activity's detail. */
@RunWith(RobolectricTestRunner::class)
class SingleDownloadTest {

    companion object {
        @AfterClass @JvmStatic fun stopServers() = StandInServers.stop()
    }

    /**
     * Started before each test, so each download finds a server.
     */
    @Before fun servers() { StandInServers.start() }

    private lateinit var screen: ActivityController<SmartphoneActivity>
    /**
     * Always the current activity of the controller that detail created.
     */
    private val main get() = screen.get()

    /** The screen closes, so its detail dialog leaves the event bus as it does in the app. */
    @After fun close() { if (::screen.isInitialized) screen.pause().stop().destroy() }

    /** The activity's detail as the activities tab shows it, its rows answering to that tab. */
    private fun detail(): ActivityDetailDialogSmartphone {
        // The teacher and the resources on the device must exist before the activity and the class
        // content are read.
        ResourcesOnDevice.teacher()
        screen = Robolectric.buildActivity(SmartphoneActivity::class.java).setup()
        // Stands in for the activities tab: element clicks go to the main activity, and nothing is
        // selected.
        val tab = object : ClassHelperInterface {
            override fun onElementClick(element: Any?, cronoProject: Any?) = main.onElementClick(element, cronoProject)
            override fun collapseAll() {}
            override fun getCronoSubjectSelected(): CronoSubject? = null
            override fun getCronoClassSelected(): CronoClass? = null
            override fun getActivity(): FragmentActivity = main
        }
        // Inside apply, the dialog gets its helper and its task before it is shown; idling the
        // looper then commits the show, so the dialog's views exist when tap runs.
        return ActivityDetailDialogSmartphone.newInstance().apply {
            setClassHelperInterface(tab)
            // Class 501 must contain exactly one task with the TASK identification, or single
            // fails.
            setCronoTask(CronoContent.sharedInstance().getClass(501).tasks.single { it.identification == ResourcesOnDevice.TASK })
            show(main.supportFragmentManager, "detail")
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun ActivityDetailDialogSmartphone.tap(resource: Long): VerticalResourceView {
        val list = dialog!!.findViewById<RecyclerView>(R.id.dialog_activity_detail_smartphone__list__resources_list_container)!!
        // A RecyclerView only creates rows once it is measured and laid out, so the test gives it
        // a fixed 1000 by 600 size.
        list.measure(1000, 600); list.layout(0, 0, 1000, 600)
        // Every child is cast to VerticalResourceView; the one showing the given resource is
        // returned so its icons can be checked later.
        val row = (0 until list.childCount).map { list.getChildAt(it) as VerticalResourceView }.single { it.resource.identification == resource }
        row.findViewById<View>(R.id.clase_proyecto_recurso_view__container__resource)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return row
    }

    /** Answers the dialog the app shows last: accept, or its other button. */
    private fun answerLast(accept: Boolean) {
        // last picks the newest GenericDialog, since earlier ones can still be in the fragment
        // manager.
        val dialog = main.supportFragmentManager.fragments.last { it is GenericDialog } as GenericDialog
        dialog.dialog!!.findViewById<View>(if (accept) R.id.generic_dialog__btn__accept else R.id.generic_dialog__btn__cancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Error toasts on this screen (rows of earlier tests' screens stay on the bus in this JVM). */
    private fun errorToasts() = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.count {
        // Counts only toasts whose message is the single-download error and whose context leads to
        // this activity. The sequence follows ContextWrapper base contexts and ends when a context
        // is not a wrapper.
        it.view?.findViewById<TextView>(R.id.tvMessage)?.text == LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_ERROR) &&
            generateSequence(it.view!!.context) { (it as? android.content.ContextWrapper)?.baseContext }.any { it === main }
    }

    @Test
    fun aFileTheServerNoLongerHasIsReportedOnce() {
        // Storage with 100,000 blocks, all free and available, so the room check lets the download
        // go ahead.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000)
        val detail = detail()
        val row = detail.tap(ResourcesOnDevice.MISSING)
        answerLast(accept = true)

        // The download ends on another thread; this waits until it has stopped and has shown its
        // error toast.
        awaitMain("the download's end") { !ManagerSingleDownloads.getShareInstance().isResourceDownloading(ResourcesOnDevice.MISSING) && errorToasts() > 0 }
        shadowOf(Looper.getMainLooper()).idle()
        // One toast for one failure: rows left from earlier screens would add more, and
        // errorToasts excludes them.
        assertEquals(1, errorToasts())
        // Still offered for download
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.clase_proyecto_recurso_view__img__icon_pending)!!.visibility)
        // The failed download must not mark the resource as on the device.
        assertFalse(ResourcesOnDevice.resource(ResourcesOnDevice.MISSING).isAvailable)
    }

    @Test
    fun withNoRoomLeftTheDownloadIsRefusedAndExplained() {
        // Only 10 of 100,000 blocks free and available, so the room check fails before any
        // download starts.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 10, 10)
        val detail = detail()
        detail.tap(ResourcesOnDevice.SUMS_SHEET)
        answerLast(accept = true)
        assertEquals(LanguageManager.sharedInstance().localize(R.string.downloadingsingleresource_mensaje_no_espacio_suficiente),
            main.supportFragmentManager.findFragmentByTag(VerticalResourceView.NO_SPACE_DIALOG_TAG)!!
                .let { (it as GenericDialog).dialog!!.findViewById<TextView>(R.id.generic_dialog__label__message)!!.text.toString() })
        // The refusal must happen before the download is queued.
        assertFalse(ManagerSingleDownloads.getShareInstance().isResourceDownloading(ResourcesOnDevice.SUMS_SHEET))
        // "Know more" tells how critical it is
        answerLast(accept = false)
        // The cancel button of the no-space dialog is the "know more" choice, which shows a second
        // dialog under its own tag.
        assert(main.supportFragmentManager.findFragmentByTag(VerticalResourceView.NO_SPACE_MORE_INFO_DIALOG_TAG) != null)
    }

    @Test
    fun aSheetDownloadsWithProgressCanBeCancelledAndThenCompletes() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000)
        // The content server is cleared, then told to stall this sheet's path, so the download
        // stays in progress long enough to be cancelled.
        val server = StandInServers.get().content().apply { clear(); stall("/files/resources/8101/fichas-sumas.pdf") }
        val detail = detail()
        var row = detail.tap(ResourcesOnDevice.SUMS_SHEET)
        answerLast(accept = true)
        // Waits for the manager to register the download, then for the row to show its progress
        // label.
        awaitMain("the download under way") { ManagerSingleDownloads.getShareInstance().isResourceDownloading(ResourcesOnDevice.SUMS_SHEET) }
        awaitMain("the row showing progress") { row.findViewById<View>(R.id.clase_proyecto_recurso_view__label__downloaded)!!.visibility == View.VISIBLE }

        // Tapped while downloading: cancel
        row = detail.tap(ResourcesOnDevice.SUMS_SHEET)
        answerLast(accept = true)
        assertFalse(ManagerSingleDownloads.getShareInstance().isResourceDownloading(ResourcesOnDevice.SUMS_SHEET))
        // After the cancel, the row offers the download again.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.clase_proyecto_recurso_view__img__icon_pending)!!.visibility)
        // Clearing the stall lets the next download of the same path finish.
        server.clear()

        detail.tap(ResourcesOnDevice.SUMS_SHEET)
        answerLast(accept = true)
        // Completion is shown both in the resource data and in the row, whose pending icon is
        // hidden.
        awaitMain("the sheet on the device") { ResourcesOnDevice.resource(ResourcesOnDevice.SUMS_SHEET).isAvailable && row.findViewById<View>(R.id.clase_proyecto_recurso_view__img__icon_pending)!!.visibility == View.GONE }
        // The downloaded file is stored under a name of its own, not the server's file name.
        assertEquals(java.io.File(ResourcesOnDevice.resource(ResourcesOnDevice.SUMS_SHEET).path).name, "res_910_0.pdf")
        // The cancelled attempt must not count as a failure.
        assertEquals(0, errorToasts())
    }
}
