package com.caltenor.multiui.views.common.menus.settings.adminsettings

import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.core.storage.CronoStoragePaths
import com.caltenor.crono.synchronization.CronoSynchronizator
import com.caltenor.host.servers.ContentServer
import com.caltenor.host.servers.StandInServers
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.views.common.SignedInDevice
import com.caltenor.multiui.views.common.idle
import com.caltenor.multiui.views.common.rowWithText
import com.caltenor.multiui.views.common.settingsDrawer
import com.caltenor.multiui.views.common.shownDialog
import com.caltenor.multiui.views.common.waitUntil
import com.caltenor.multiui.views.common.withText
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import com.caltenor.multiui.views.tablet.profesor.ProfesorMainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** The school admin's pages of the tablet's settings drawer, against the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-land")
class AdminSettingsTest {

    /**
     * Stops the servers once, after the whole class; each test's setup starts them again.
     */
    companion object {
        @JvmStatic
        @AfterClass
        fun stopServers() = StandInServers.stop()
    }

    /**
     * Both are set in signIn before every test.
     */
    private lateinit var server: ContentServer
    private lateinit var activity: ProfesorMainActivity

    @Before
    fun signIn() {
        server = StandInServers.start().content()
        server.clear()
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000)
        SignedInDevice.admin()
        // setup() takes the activity through create, start and resume before the clicks below.
        activity = Robolectric.buildActivity(ProfesorMainActivity::class.java).setup().get()
        idle()
        // The settings button opens the drawer that the tests work in.
        activity.requireViewById<View>(R.id.buttonSettings).performClick()
        idle()
    }

    @After
    fun leave() {
        server.clear()
        // A synchronisation a test started must end before the user signs out.
        waitUntil { !CronoSynchronizator.sharedInstance().isSynchronizationExecuting() }
        SignedInDevice.leave()
    }

    private fun drawer() = activity.settingsDrawer()

    /** The admin page the drawer row opens, and its list. */
    private fun open(row: Int, tag: String, list: Int): RecyclerView {
        // Clicks the drawer row, then lets the looper commit the page's fragment.
        drawer().requireView().requireViewById<View>(row).performClick()
        idle()
        // `!!` fails the test if no page with this tag has been added.
        val page: Fragment = drawer().childFragmentManager.findFragmentByTag(tag)!!
        return page.requireView().requireViewById(list)
    }

    /**
     * Requires both conditions, so any state checked afterwards comes from a run that has
     * finished.
     */
    private fun synchronised(request: String) = waitUntil {
        server.received(request).isNotEmpty() && !CronoSynchronizator.sharedInstance().isSynchronizationExecuting()
    }

    @Test
    fun gradesOfTheActiveLevelAreSynchronised() {
        // The grade page of the drawer and its list.
        val grades = open(R.id.rlSynchData, "syncDataAdminSettingsFragment", R.id.sync_data_admin_settings_fragment__recycler_view__data)
        // The active level and its grades; the other level's grade is not offered.
        assertEquals(3, grades.adapter!!.itemCount)
        // The label that starts the synchronisation of the chosen grades.
        val sync = drawer().childFragmentManager.findFragmentByTag("syncDataAdminSettingsFragment")!!.requireView()
            .requireViewById<View>(R.id.sync_data_admin_settings_fragment__label__sync_data)

        sync.performClick() // no grade chosen: nothing starts
        idle()
        // No start request reached the server.
        assertTrue(server.received("/integration/ws/sync/start").isEmpty())

        // rowWithText finds the grade's row, withText finds the view in it showing the name, and
        // the click selects the grade.
        grades.rowWithText("Primero").withText("Primero").performClick()
        grades.rowWithText("Segundo").withText("Segundo").performClick()
        sync.performClick()
        // Waits for the second grade's structure request and the end of the run.
        synchronised("/integration/ws/structure/grade/1501/3/302")

        // The first grade's structure was requested exactly once.
        assertEquals(1, server.received("/integration/ws/structure/grade/1501/3/301").size)
        // The reloaded classes show up after the run, so they are waited for separately.
        waitUntil { UnoiApplication.classes!!.any { it.name == "1º A" } }
    }

    @Test
    fun oneStudentIsSynchronised() {
        val students = open(R.id.rlSynUser, "adminSyncUserStudentFragment", R.id.admin_sync_user_student_fragment__recycler_view__user_list)
        // The list offers two students.
        assertEquals(2, students.adapter!!.itemCount)

        // Clicking a student's row starts that student's synchronisation; there is no separate
        // sync button.
        students.rowWithText("SofíaDíaz").performClick()
        synchronised("/integration/ws/structure/student/1501/3/70003")

        // The other student's structure was never requested.
        assertTrue(server.received("/integration/ws/structure/student/1501/3/70002").isEmpty())
        // The single student's synchronisation also downloaded resource 8101.
        assertTrue(CronoContent.sharedInstance().getResource(8101)!!.isAvailable)
    }

    @Test
    fun studentPasswordsAreShown() {
        val students = open(R.id.rlMenuSettings_See_Password, "adminShowPasswordFragment", R.id.admin_show_password_fragment__recycler_view__user_list)
        assertEquals(2, students.adapter!!.itemCount)

        // Clicking a row shows that student's credentials on the same page.
        students.rowWithText("Sofía Díaz").performClick()

        val page = drawer().childFragmentManager.findFragmentByTag("adminShowPasswordFragment")!!.requireView()
        assertEquals("alumno.dos", page.requireViewById<TextView>(R.id.admin_show_password_fragment__label__username).text)
        assertEquals("luna-456", page.requireViewById<TextView>(R.id.admin_show_password_fragment__label__field_password_content).text)
    }

    @Test
    fun removingResourcesClearsEveryLevelForAnAdmin() {
        // Taken before the removal, so the files can be checked afterwards.
        val content = CronoStoragePaths.getPathContentFiles()
        // The button asks for confirmation in a GenericDialog, which is accepted below.
        drawer().requireView().requireViewById<View>(R.id.fragment_settings__btn__remove_resources).performClick()
        idle()
        activity.shownDialog<GenericDialog>().dialog!!.requireViewById<View>(R.id.generic_dialog__btn__accept).performClick()

        // Waits for resource 907's file and availability to be cleared.
        waitUntil { !File(content, "res_907_0.pdf").exists() && !CronoContent.sharedInstance().getResource(907)!!.isAvailable }
        // Resource 901 is cleared as well, both its file and its availability.
        assertFalse(File(content, "res_901_0.pdf").exists())
        assertFalse(CronoContent.sharedInstance().getResource(901)!!.isAvailable)
    }
}
