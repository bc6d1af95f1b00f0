package com.caltenor.multiui.views.common.tracebackup

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.caltenor.multiui.managers.language.LanguageManager
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.core.storage.dao.TraceDB
import com.caltenor.crono.traces.TraceLocalManager
import com.caltenor.crono.traces.TraceType
import com.caltenor.host.servers.StandInServers
import com.caltenor.multiui.R
import com.caltenor.multiui.ResourcesOnDevice
import com.caltenor.multiui.views.smartphone.SmartphoneActivity
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import com.caltenor.multiui.views.tablet.common.webviews.awaitMain
import java.io.File
import java.util.Date
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The traces kept on the device: listed by resource, filtered, shared, and the unsent ones uploaded. */
@RunWith(RobolectricTestRunner::class)
class TraceBackupFragmentTest {

    /**
     * Stops the servers once, after the whole class.
     */
    companion object {
        @AfterClass @JvmStatic fun stopServers() = StandInServers.stop()
        /**
         * Percent-encoded activity ids for resources 906 and 907; tracesOf stores the state under
         * the first and the statement under the second.
         */
        private const val GLOBAL = "http%3A%2F%2Fwww.learning-network.example%2Fintegration%2Fws%2Fv1%2Fxapi%2Factivities%2F906"
        private const val PROGRESS = "http%3A%2F%2Fwww.learning-network.example%2Fintegration%2Fws%2Fv1%2Fxapi%2Factivities%2F907"
    }

    /**
     * Clears the LRS, so received() holds only this test's requests.
     */
    @Before fun servers() { StandInServers.start().lrs().clear() }

    /**
     * Set by open; close checks isInitialized because not every path is guaranteed to build it.
     */
    private lateinit var screen: ActivityController<SmartphoneActivity>
    /**
     * Reads from the controller on each use, so after recreate() it returns the rebuilt activity.
     */
    private val main get() = screen.get()
    @After fun close() { if (::screen.isInitialized) screen.pause().stop().destroy() }

    /** What the xAPI bridge stores while the user works with two TinCan resources. */
    private fun tracesOf(user: Long) {
        val local = TraceLocalManager()
        // The state's identifier is the user id followed by 906; for the teacher, 70001, this
        // gives 70001906, the id the share test looks for.
        local.saveTraceState(TraceDB(identifier = "${user}906", userId = "$user", agent = "%7B%22name%22%3A%22$user%22%7D", activityId = GLOBAL,
            content = "{\"timeStamp\": 1714557600000, \"progress\": 40}", traceType = TraceType.STATE.toString(), resourceType = "tincanGlobalActivity"))
        // The statement gets a fixed creation date and its own id, st-907-a, which the shared text
        // is checked for.
        local.saveTraceStatement(TraceDB(identifier = "st-907-a", userId = "$user", activityId = PROGRESS, dateCreation = Date(1714557600000),
            content = "{\"id\": \"st-907-a\", \"verb\": {\"display\": {\"en-US\": \"answered\"}}}", traceType = TraceType.STATEMENT.toString(), resourceType = "tincanOnlyProgressActivity"))
    }

    private fun open(): TraceBackupFragment {
        screen = Robolectric.buildActivity(SmartphoneActivity::class.java).setup()
        main.onClickTracesBackup()
        // Runs the posted fragment transaction, so the lookup below finds the page.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if fragment_container holds any other fragment.
        return main.supportFragmentManager.findFragmentById(R.id.fragment_container) as TraceBackupFragment
    }

    /**
     * Gives 0 while the list has no adapter yet.
     */
    private fun TraceBackupFragment.rows() = binding.recyclerViewListTraces.adapter?.itemCount ?: 0

    /** The teacher's traces page, its two resources listed. */
    private fun openTeachersTraces(): TraceBackupFragment {
        ResourcesOnDevice.teacher()
        tracesOf(ResourcesOnDevice.TEACHER)
        val page = open()
        // Two rows, one for each resource with traces.
        awaitMain("the list") { page.rows() == 2 }
        return page
    }

    private fun answerLast(accept: Boolean = true) {
        // Takes the most recently added GenericDialog, because earlier ones may still be in the
        // fragment list.
        val dialog = main.supportFragmentManager.fragments.last { it is GenericDialog } as GenericDialog
        dialog.dialog!!.findViewById<View>(if (accept) R.id.generic_dialog__btn__accept else R.id.generic_dialog__btn__cancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tracesMadeWhileThePageIsOpenAreUploadedListedFilteredAndSharedAsText() {
        ResourcesOnDevice.teacher()
        // This test alone sets up the configuration, and it is the one that uploads to the LRS.
        ResourcesOnDevice.configuration()
        val app = RuntimeEnvironment.getApplication()
        val page = open()
        // The traces are stored only after the empty page shows, so the upload has to find traces
        // the page had not listed.
        awaitMain("the empty list") { page.binding.tracesBackupViewLabelEmptyTracesBackup.visibility == View.VISIBLE }
        tracesOf(ResourcesOnDevice.TEACHER)

        page.binding.layoutToolbarKinderImgSendTracesBackground.performClick()
        val lrs = StandInServers.get().lrs()
        // The upload's own refresh has run once both traces reached the LRS and its loading dialog closed
        awaitMain("the upload", 30) { page.rows() == 2 && lrs.received().any { it.method == "POST" } && ShadowDialog.getShownDialogs().none { it.isShowing } }
        // The state's content is sent by PUT, unchanged from what was stored.
        assertEquals("{\"timeStamp\": 1714557600000, \"progress\": 40}", lrs.received().single { it.method == "PUT" && it.path == "/global/activities/state" }.body)
        // The statement is sent by POST to the progress path.
        assertEquals("/progress/statements", lrs.received().single { it.method == "POST" }.path)
        // After the upload, every trace of user 70001 is marked as uploaded.
        assertTrue(TraceLocalManager().getAllTracesByUserId("70001").all { it.isUpload })

        // The list the upload refreshed can be filtered: sent traces of one type
        page.binding.layoutToolbarKinderImgFilterTracesBackground.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val filter = main.supportFragmentManager.findFragmentByTag("DialogFilterTraceBackup") as DialogFilterTraceBackupFragment
        // Ticks the sent state, then toggles the statement type, so the statement is left out and
        // one row remains.
        filter.dialog!!.findViewById<CheckBox>(R.id.cb_state_sended)!!.isChecked = true
        filter.dialog!!.findViewById<View>(R.id.type_statement_trace_switch)!!.performClick()
        filter.dialog!!.findViewById<View>(R.id.accept_filter_traces_backup_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, page.rows())
        // The red circle marks that a filter is in force.
        assertEquals(View.VISIBLE, page.binding.redCircleFilterSelectedTracesIcon.visibility)

        // Shared as text: what the filter shows, through the app's file provider
        page.binding.layoutToolbarKinderImgUpdateTracesBackground.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Accepts the confirmation that leads to sharing.
        answerLast()
        // The started activity is a chooser; the send intent itself is carried in its
        // EXTRA_INTENT.
        val send = shadowOf(main).nextStartedActivityForResult.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.caltenor.multiui.compartir.provider", uri.authority)
        // The shared file is read back from filesDir, using the last segment of the uri.
        val text = File(app.filesDir, uri.lastPathSegment!!).readText()
        // The text holds the statement and resource 907's name, but not the state trace, which the
        // filter removed.
        assertTrue(text.contains("Trace ID: st-907-a") && text.contains("Resource name: Tabla del dos") && !text.contains("Trace ID: 70001906"))
    }

    @Test
    fun oneTraceIsSharedToTheRealtimeDatabase() {
        val page = openTeachersTraces()
        // A resource's traces unfold; a trace's share icon asks where to
        val list = page.binding.recyclerViewListTraces
        // Measures and lays out the list, so view holders exist; findViewHolderForAdapterPosition
        // returns null before layout.
        list.measure(1000, 2000); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Unfolding the first resource adds its trace row, taking the count from 2 to 3.
        awaitMain("the resource's traces") { page.rows() == 3 }
        // Scrolls and lays out again, so the holder at position 1 is bound before its share icon
        // is clicked.
        list.scrollToPosition(1); list.measure(1000, 2000); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.image_share)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val share = main.supportFragmentManager.findFragmentByTag("DialogShareTraceBackup") as DialogShareTraceBackupFragment
        // Chooses the administrator target, which sends the trace to the realtime database.
        share.dialog!!.findViewById<View>(R.id.btAdministrator)!!.performClick()
        // The test reads what the realtime database received from this file.
        val database = File(RuntimeEnvironment.getApplication().filesDir, "firebase_database.json")
        awaitMain("the trace in the realtime database") { database.exists() && database.readText().contains("traceData") }
        // The database holds the state trace's id and its resource's name.
        assertTrue(database.readText(), database.readText().contains("70001906") && database.readText().contains("Mercado de frutas"))
    }

    @Test
    fun anAdminOnADeviceWithNoTracesIsToldThereIsNothingToFilter() {
        ResourcesOnDevice.admin()
        val adminPage = open()
        awaitMain("the empty list") { adminPage.binding.tracesBackupViewLabelEmptyTracesBackup.visibility == View.VISIBLE && adminPage.rows() == 0 }
        // Clicking the filter with no traces does not open the filter dialog.
        adminPage.binding.layoutToolbarKinderImgFilterTracesBackground.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("DialogFilterTraceBackup"))
        // The message comes from the toast's custom view, not its plain text.
        assertEquals(LanguageManager.sharedInstance().localize(R.string.no_traces_to_filter),
            shadowOf(RuntimeEnvironment.getApplication()).shownToasts.last().view!!.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
        // The filter itself copes with an admin's empty list (its user picker has no one to offer)
        DialogFilterTraceBackupFragment(adminPage.tracesFromDB).apply { setDialogListener(adminPage) }.show(main.supportFragmentManager, "empty")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((main.supportFragmentManager.findFragmentByTag("empty") as DialogFilterTraceBackupFragment).dialog!!.isShowing)
    }

    @Test
    fun anOpenFilterClosesWhenTheActivityIsRebuilt() {
        val page = openTeachersTraces()
        page.binding.layoutToolbarKinderImgFilterTracesBackground.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // As on a rotation: the activity and the shown dialog are rebuilt from their saved state, without the traces and the page
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The filter dialog shown before recreate() is not in the rebuilt activity's fragment
        // manager.
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("DialogFilterTraceBackup"))
    }
}
