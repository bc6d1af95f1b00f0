package com.caltenor.multiui.views.common.login

import android.content.Intent
import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.entities.educational.CronoLevel
import com.caltenor.crono.entities.user.CronoRole
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.host.servers.StandInServers
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.data.datasource.LoginUserDataSource
import com.caltenor.multiui.data.repository.LoginUserRepositoryImpl
import com.caltenor.multiui.views.common.login.LoginHost.app
import com.caltenor.multiui.views.common.login.LoginHost.idleUntil
import com.caltenor.multiui.views.common.login.LoginHost.rememberUser
import com.caltenor.multiui.views.tablet.common.dialog.LevelSelectionDialog
import com.caltenor.multiui.views.tablet.common.dialog.SelectRolDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The login's steps after the PIN (offline, so no token and no peripherals download), and the keys they share. */
@RunWith(RobolectricTestRunner::class)
class LoginHelperTest {

    /** The login screen's part: it counts what the login asks of it and refuses the licence, as SIF does. */
    private class Screen : LoginHelperListener {
        /**
         * Counts notifySyncDialog calls; the first test expects exactly one per login.
         */
        var syncDialogs = 0
        /**
         * Rises in onInvalidArticleDetected; loginOffline waits on it as the sign that the licence
         * check has run.
         */
        var refusals = 0
        override fun onInvalidArticleDetected() { refusals++ }
        override fun showSelectRolDialog(selectRolDialog: SelectRolDialog, value: String) {}
        override fun showLevelSelectionDialog(levelSelectionDialog: LevelSelectionDialog, value: String) {}
        override fun enableEnterButton() {}
        override fun launchPinStartActivityForResult(intent: Intent, requestCode: Int) {}
        override fun notifyDialog(message: String) {}
        override fun notifyError(message: Int, userId: Long) {}
        override suspend fun hasUserValidArticle(session: CronoSession, token: String) = false
        override fun notifySyncDialog(tittle: String, bodyText: String) { syncDialogs++ }
    }

    private val screen = Screen()
    private val helper by lazy { LoginHelper(app, false, screen, LoginUserRepositoryImpl(LoginUserDataSource())) }

    @Before
    fun setUp() {
        // Runs before every test, while stopServers runs once after the whole class.
        StandInServers.start()
    }

    private fun loginOffline(session: CronoSession, pin: String) {
        CronoSessionManager.sharedInstance().setActiveSession(session)
        // Resumes the helper as the PIN screen's result would, once the remembered session is
        // active.
        helper.continueFromActivityResult(pin, true)
        idleUntil("the licence check") { screen.refusals > 0 }
    }

    @Test
    fun oneTeacherLevelBesideAnAdminLevelLoadsTheContentOnce() {
        val session = rememberUser("profesor.demo", "1212")
        // An admin level beside the teacher one: no unique active level, one teacher level (admin is not for phones)
        session.levels.add(CronoLevel().apply {
            identification = 9
            schoolCompanyId = 6
            schoolPeriodActive = true
            roles = arrayListOf(CronoRole(26))
        })
        loginOffline(session, "1212")
        // The condition holds at once, so this is a single 20 ms pass of the main looper, giving a
        // second content load a chance to post its dialog before the count below.
        idleUntil("any second content load") { true }
        assertEquals(1, screen.syncDialogs)
        assertEquals(1, screen.refusals)
    }

    @Test
    fun aStudentsPinIsRememberedAndTheirRoleReportedWhenTheMainScreenOpens() {
        loginOffline(rememberUser("alumno.uno", "2468"), "2468")
        // What runs once the licence check has passed
        helper.continueToMainMenu()
        // The entered PIN, 2468, ends up under the "pin" key of the secure preferences.
        assertEquals("2468", UnoiApplication.securePreferences!!.getString("pin"))
        // ShadowLog keeps the app's log lines, so the role report is found by the prefix shown
        // under the FirebaseAnalytics tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("user property stnRol=") })
    }

    @Test
    fun theMainScreensSeeTheUsersTheLoginRemembers() {
        rememberUser("alumno.uno", "1111")
        // Only alumno.uno was remembered in this test, so the list is expected to hold its id
        // 70002 and not 70003.
        assertTrue(CronoUserSynchronizedList.existCronoUser(70002))
        assertFalse(CronoUserSynchronizedList.existCronoUser(70003))
    }

    companion object {
        @JvmStatic
        @AfterClass
        fun stopServers() = StandInServers.stop()
    }
}
