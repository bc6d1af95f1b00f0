package com.caltenor.multiui.views.common.menus.settings

import android.app.AlertDialog
import android.os.AsyncTask
import android.os.Environment
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.synchronization.CronoSynchronizator
import com.caltenor.host.servers.ContentServer
import com.caltenor.host.servers.StandInServers
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.views.common.SignedInDevice
import com.caltenor.multiui.views.common.idle
import com.caltenor.multiui.views.common.openPhoneSettings
import com.caltenor.multiui.views.common.settingsDrawer
import com.caltenor.multiui.views.common.shownDialog
import com.caltenor.multiui.views.common.waitUntil
import com.caltenor.multiui.views.smartphone.SmartphoneActivity
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowStatFs
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A full synchronisation started from the settings drawer's sync manager, against the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SyncManagerFragmentTest {

    companion object {
        /**
         * The path of resource 8103's file on the content server; stalling or withholding it is
         * how a run is held at, or failed on, that download.
         */
        private const val VIDEO = "/files/resources/8103/volcanes.mp4"

        /**
         * StandInServers.start() is called before every test, but the servers are stopped only
         * once, after the whole class.
         */
        @JvmStatic
        @AfterClass
        fun stopServers() = StandInServers.stop()
    }

    /**
     * Set in signIn before every test; the tests stall, withhold and count requests through it.
     */
    private lateinit var server: ContentServer
    private lateinit var activity: SmartphoneActivity

    @Before
    fun signIn() {
        server = StandInServers.start().content()
        // Resets the content server before the test, so nothing set up by an earlier test is still
        // in effect.
        server.clear()
        // Reports 100,000 blocks in total, free and available for the external storage directory,
        // so the downloads have room as far as StatFs tells.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000)
        SignedInDevice.teacher()
        activity = openPhoneSettings()
    }

    @After
    fun leave() {
        // Resets the server first, so a stalled download can finish and the waits below can end.
        server.clear()
        waitUntil { !CronoSynchronizator.sharedInstance().isSynchronizationExecuting() }
        // A cancelled run is released at once, while its thread still finishes and queues its stats:
        // both end here, before the next test's storage is set up.
        waitUntil { Thread.getAllStackTraces().keys.none { it.name.startsWith("CronoSynchronization-") } }
        // Queues a countdown on AsyncTask.SERIAL_EXECUTOR and waits up to 30 seconds for it. That
        // executor runs its tasks one at a time in order, so the latch opens only after every task
        // queued earlier has run. The result of await is not checked.
        CountDownLatch(1).also { AsyncTask.SERIAL_EXECUTOR.execute(it::countDown) }.await(30, TimeUnit.SECONDS)
        // Signs out only after the background work has drained.
        SignedInDevice.leave()
    }

    /**
     * Finds the sync manager fragment through the drawer's child fragment manager on each call;
     * `!!` fails if the fragment is missing, and requireViewById throws if the id is missing.
     */
    private fun <T : View> view(id: Int): T =
        activity.settingsDrawer().childFragmentManager.findFragmentById(R.id.syncManagerFragment)!!.requireView().requireViewById(id)

    private fun status() = view<TextView>(R.id.progress_sync_status__label__sync_status).text.toString()

    /** Starts the synchronisation and waits until it is downloading the video the server holds back (the texts
     * come from the language file the synchronisation has just installed). */
    private fun startUntilTheVideo() {
        // The stall is set before the click, so the run cannot get past the video before the waits
        // below.
        server.stall(VIDEO)
        view<View>(R.id.fragment_sync_manager__btn__start_synchro).performClick()
        // Once the resource name label reads this title, the run has reached the stalled video.
        waitUntil { view<TextView>(R.id.progress_sync_status__label__resource_name).text == "Los volcanes" }
        // Passes the status as the failure message, so a failure shows what the label said.
        assertTrue(status(), status().startsWith("Downloading"))
    }

    /** Waits for the synchronisation's error alert, shown once. */
    private fun errorAlert(): AlertDialog {
        // Searches every dialog shown so far, not only the latest one.
        waitUntil { ShadowAlertDialog.getShownDialogs().any { it is AlertDialog && shadowOf(it).title == "Se errors title" } }
        // single() fails if more than one such alert has been shown, which is how "shown once" is
        // checked.
        return ShadowAlertDialog.getShownDialogs().filterIsInstance<AlertDialog>().single { shadowOf(it).title == "Se errors title" }
    }

    private fun cancel() {
        // Clicking cancel asks for confirmation in a GenericDialog.
        view<View>(R.id.fragment_sync_manager__btn__cancel_synchro).performClick()
        // Lets the main looper show the dialog before it is looked up.
        idle()
        activity.shownDialog<GenericDialog>().dialog!!.requireViewById<View>(R.id.generic_dialog__btn__accept).performClick()
        waitUntil { !CronoSynchronizator.sharedInstance().isSynchronizationExecuting() }
    }

    @Test
    fun startShowsTheProgressAndCancelStopsIt() {
        startUntilTheVideo()
        cancel()

        // The status label after the confirmed cancel.
        assertEquals("S processing synchronization cancelled", status())
        // The video never finished, so resource 8103 stays unavailable.
        assertFalse(CronoContent.sharedInstance().getResource(8103)!!.isAvailable)
    }

    @Test
    fun aCancelledRunGivesTheStartButtonBackAndLetsTheScreenSleep() {
        startUntilTheVideo()
        cancel()
        idle()

        assertEquals(View.VISIBLE, view<View>(R.id.fragment_sync_manager__btn__start_synchro).visibility)
        // The bitwise and gives 0 only when FLAG_KEEP_SCREEN_ON is no longer set on the window.
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @Test
    fun aRunTheServerRefusesEndsInTheErrorAlertAndAFinishedOneReloadsTheClasses() {
        // The user's other level, which the content server does not know: its structure is refused.
        val session = CronoSessionManager.sharedInstance().currentSession
        session.setUserActiveLevel(session.levels[1])
        view<View>(R.id.fragment_sync_manager__btn__start_synchro).performClick()
        val alert = errorAlert()
        // The alert names a communication error and no failed files.
        assertEquals("Se comunication\n", shadowOf(alert).message.toString())
        assertEquals(View.GONE, alert.getButton(AlertDialog.BUTTON_POSITIVE).visibility) // no file failed: nothing to retry
        // The negative button leads to a GenericDialog, which is accepted on the next line.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        activity.shownDialog<GenericDialog>().dialog!!.requireViewById<View>(R.id.generic_dialog__btn__accept).performClick()
        idle()

        // Back to the first level, whose structure the server serves.
        session.setUserActiveLevel(session.levels[0])
        view<View>(R.id.fragment_sync_manager__btn__start_synchro).performClick()
        waitUntil { status() == "Finished" }

        // Resource 8101 was downloaded by the finished run.
        assertTrue(CronoContent.sharedInstance().getResource(8101)!!.isAvailable)
        // The class structure is loaded again: the server's classes beside the ones already stored.
        assertEquals(setOf("1º A", "2º A", "3º B", "4º B"), UnoiApplication.classes!!.map { it.name }.toSet())

        // Another synchronisation from the same screen runs as well, once this one has been released.
        waitUntil { !CronoSynchronizator.sharedInstance().isSynchronizationExecuting() }
        // Counts the start requests so far. The wait below passes once the finish requests
        // outnumber them; for example, with 1 start and 1 finish so far, it passes on the next
        // run's finish.
        val starts = server.received("/integration/ws/sync/start").size
        view<View>(R.id.fragment_sync_manager__btn__start_synchro).performClick()
        waitUntil { server.received("/integration/ws/sync/finish").size > starts }
    }

    @Test
    fun aFileTheServerLacksIsCountedInTheErrorAlertWhoseRetryDownloadsIt() {
        // Only the video's download fails; the rest of the run goes on.
        server.withhold(VIDEO)
        view<View>(R.id.fragment_sync_manager__btn__start_synchro).performClick()
        val alert = errorAlert()
        // The count of failed files, 1, comes before the message text.
        assertEquals("1Se files download", shadowOf(alert).message.toString())
        assertFalse(CronoContent.sharedInstance().getResource(8103)!!.isAvailable)

        // Lets the video through again, so the retry can fetch it.
        server.clear()
        // Waits for the failed run to end, so the retry starts a new synchronisation.
        waitUntil { !CronoSynchronizator.sharedInstance().isSynchronizationExecuting() }
        // Visible here because a file failed; it retries.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits for both the video and the end of the run, so the status read below is final.
        waitUntil { CronoContent.sharedInstance().getResource(8103)!!.isAvailable && !CronoSynchronizator.sharedInstance().isSynchronizationExecuting() }
        assertEquals("Finished", status())
    }
}
