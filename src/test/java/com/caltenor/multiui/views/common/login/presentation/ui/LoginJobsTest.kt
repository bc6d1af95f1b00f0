/*
 * Drives the app's login screens with Robolectric, against the identity and content servers
 * StandInServers starts, through sign-in, PIN, forgotten-PIN, user removal, logout and timeout
 * scenarios. Activities are built by hand from the intents the code under test asks to start.
 * awaitStarted and awaitStartedForResult pick up those intents, and receiveResult hands a PIN
 * screen's result back to the login. Remembered users come from rememberUser, and the identity
 * server signs in whoever signInAs names. Sessions, the logout flag and the servers are
 * process-wide, so setUp resets them before each test.
 */
package com.caltenor.multiui.views.common.login.presentation.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.caltenor.common.constants.ui.TEXT_INFO_NEW_USER
import com.caltenor.crono.CronoSDKManager
import com.caltenor.crono.core.storage.CronoStorageManager
import com.caltenor.crono.entities.educational.CronoLevel
import com.caltenor.crono.entities.user.CronoRole
import com.caltenor.crono.session.CronoLocalSession
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.host.servers.StandInServers
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.data.datasource.LoginUserDataSource
import com.caltenor.multiui.data.repository.LoginUserRepositoryImpl
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.appVersionNumber
import com.caltenor.multiui.views.common.login.LoginHost
import com.caltenor.multiui.views.common.login.LoginHost.acceptDialog
import com.caltenor.multiui.views.common.login.LoginHost.answerBrowser
import com.caltenor.multiui.views.common.login.LoginHost.app
import com.caltenor.multiui.views.common.login.LoginHost.awaitStarted
import com.caltenor.multiui.views.common.login.LoginHost.awaitStartedForResult
import com.caltenor.multiui.views.common.login.LoginHost.awaitValue
import com.caltenor.multiui.views.common.login.LoginHost.wasStarted
import com.caltenor.multiui.views.common.login.LoginHost.idleUntil
import com.caltenor.multiui.views.common.login.LoginHost.installConfiguration
import com.caltenor.multiui.views.common.login.LoginHost.latestToast
import com.caltenor.multiui.views.common.login.LoginHost.rememberUser
import com.caltenor.multiui.views.common.login.presentation.viewmodel.LoginViewModel
import com.caltenor.multiui.views.common.menus.settings.SyncManagerFragment
import com.caltenor.multiui.views.tablet.common.dialog.LevelSelectionDialog
import com.caltenor.multiui.views.tablet.common.dialog.SelectRolDialog
import com.caltenor.multiui.views.smartphone.SmartphoneActivity
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** J1-J7 on the phone-sized default screen, against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    /**
     * A getter, so each use calls StandInServers.get() again and gets the identity server running
     * at that moment, including after setUp started the servers again.
     */
    private val identity get() = StandInServers.get().identity()

    @Before
    fun setUp() {
        // Some tests stop the servers to sign in offline, so each test starts them again.
        StandInServers.start()
        LoginHost.installBrowser()
        // No session carries over from an earlier test; j2A and the offline tests also clear it
        // mid-test to act like a new process.
        CronoSessionManager.sharedInstance().setCronoSession(null)
        // j7 checks that logout sets this flag and that the next login screen clears it, so each
        // test starts with it false.
        SyncManagerFragment.isUserLogout = false
    }

    /**
     * Defaults to the launcher intent; j5 and j7 pass instead the intent the app itself started.
     */
    private fun startLogin(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        // Idles until the carousel adapter exists, before any caller reads the user pages.
        idleUntil("the carousel") { login.userPageItemCarouselPagerAdapter != null }
        return login
    }

    private fun enter(login: LoginActivity) = login.requireViewById<View>(R.id.activity_login__btn__enter).performClick()

    /**
     * Returns the request that started the PIN screen for a result; its intent both builds the PIN
     * activity and must match in receiveResult.
     */
    private fun pinScreen(caller: Activity) = awaitStartedForResult(caller, PinActivity::class.java)

    /**
     * The browser sign-in goes through AuthorizationManagementActivity; awaiting it proves that
     * Enter opened a new request.
     */
    private fun browserRequest(login: LoginActivity) = awaitStartedForResult(login, AuthorizationManagementActivity::class.java)

    /** Types into the PIN screen and taps Enter; the screen stays up while the PIN is refused. */
    private fun typePin(screen: PinActivity, pin: String, repeat: String = "") {
        screen.requireViewById<EditText>(R.id.input__pin).setText(pin)
        screen.requireViewById<EditText>(R.id.input__repeat_pin).setText(repeat)
        screen.requireViewById<View>(R.id.activity_btn__enter).performClick()
        // The condition is already true, so only the idling matters here: the toast and finishing
        // state the callers check come from work the click queued.
        idleUntil("the PIN answer") { true }
    }

    private fun localize(id: Int) = LanguageManager.sharedInstance().localize(id)

    /** The licence refusal: its message, and the login screen started afresh in place of any main screen. */
    private fun assertLicenceRefused(login: LoginActivity) {
        val restart = awaitStarted(LoginActivity::class.java)
        // Tests one bit: with flags such as NEW_TASK | CLEAR_TASK, the and keeps CLEAR_TASK and
        // the result is non-zero.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(localize(R.string.INVALID_ARTICLE_ERROR), latestToast())
        // The main screen must never have been started on the way to the refusal.
        assertFalse(wasStarted(SmartphoneActivity::class.java))
    }

    @Test
    fun j1StartShowsTheRememberedUsersTheVersionAndTheLanguage() {
        rememberUser("alumno.uno", "1111")
        rememberUser("profesor.demo", "2222")
        val login = startLogin()

        assertTrue(app is UnoiApplication && UnoiApplication.securePreferences != null)
        // The empty login at index 0 is the page for a user not yet remembered, which j5 selects
        // to sign in again; the remembered users follow, with the last one remembered first.
        assertEquals(listOf("", "profesor.demo", "alumno.uno"), login.userPageItemList.map { it.loginUser })
        // Three pages: the two remembered users plus the empty entry.
        assertEquals(3, login.requireViewById<ViewPager2>(R.id.activity_login__carousel__view_pager).adapter!!.itemCount)
        // The name label shows the person's name for the current page, not the login.
        assertTrue(login.requireViewById<TextView>(R.id.activity_login__label__user_name).text.contains("Laura"))
        assertEquals(login.appVersionNumber(), login.requireViewById<TextView>(R.id.activity_login__label__application_version).text)
        assertEquals(localize(R.string.ACCESS_LOGIN), login.requireViewById<TextView>(R.id.activity_login__btn__enter).text)
        assertEquals("en", LanguageManager.sharedInstance().actualLanguage)
    }

    @Test
    fun j2OnlineSignInCreatesThePinAndEndsAtTheLicenceRefusal() {
        // installConfiguration runs before the login screen is built in every test that reaches
        // the licence refusal or the main screen.
        installConfiguration()
        // The identity server signs in this login for the next browser request it answers.
        identity.signInAs("alumno.uno")
        val login = startLogin()
        enter(login)
        // The first sign-in on a device: the app signs out at the provider and asks again
        answerBrowser(login)
        // Waits until the first-launch dialog exists and accepts it; the two browser answers after
        // it are the sign-out at the provider and the new sign-in.
        awaitValue("the first-launch dialog") { ShadowAlertDialog.getLatestAlertDialog() }
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        answerBrowser(login)
        answerBrowser(login)

        val pinRequest = pinScreen(login)
        // Robolectric only records the started activity, so the PIN screen is built here from the
        // requested intent.
        val pin = Robolectric.buildActivity(PinActivity::class.java, pinRequest.intent).setup().get()
        // The repeat differs in its last two digits, so the screen stays up and shows the
        // not-matching toast.
        typePin(pin, "2468", "2486")
        assertEquals(localize(R.string.numbers_not_matching), latestToast())
        typePin(pin, "2468", "2468")
        // The matching pair finishes the PIN screen and leaves its result for the login.
        assertTrue(pin.isFinishing)
        // Hands the PIN screen's result to the login for the matching request, as the system
        // would.
        shadowOf(login).receiveResult(pinRequest.intent, Activity.RESULT_OK, shadowOf(pin).resultIntent)

        assertLicenceRefused(login)
        assertEquals("alumno.uno", CronoSessionManager.sharedInstance().cronoSession.user.loginUser)
        // The PIN typed at creation is what storage now returns for 70002.
        assertEquals("2468", CronoStorageManager.sharedInstance().getPinForUser(70002))
    }

    @Test
    fun j2AStillValidTokenLooksTheUserUpAgainAfterARestart() {
        installConfiguration()
        rememberUser("profesor.demo", "1357")
        // Signs in once at the identity server, so a token is held when the session is dropped
        // below.
        signInOnline("profesor.demo")

        // A new process: the token is still valid, the SIF session is gone
        CronoSessionManager.sharedInstance().setCronoSession(null)
        val again = startLogin()
        // No browser answer is given: with the token still valid, Enter alone reaches the licence
        // refusal.
        enter(again)
        assertLicenceRefused(again)
    }

    @Test
    fun j2ABrowserClosedWithoutAnAnswerLeavesTheLoginUsable() {
        val login = startLogin()
        enter(login)
        // Cancelled first with an empty intent, then with no intent at all; after each
        // cancellation, Enter must start a fresh browser request.
        shadowOf(login).receiveResult(browserRequest(login).intent, Activity.RESULT_CANCELED, Intent())
        enter(login)
        shadowOf(login).receiveResult(browserRequest(login).intent, Activity.RESULT_CANCELED, null)
        enter(login)
        // Awaiting the third request is the assertion: the login still responds to Enter after
        // both cancellations.
        browserRequest(login)
    }

    @Test
    fun j3PinScreenRefusesEmptyAndDifferentPinsThenCreatesAndVerifies() {
        // The true argument opens the screen for creating a PIN, with two fields that must match.
        val create = Robolectric.buildActivity(PinActivity::class.java,
            PinActivity.createIntent(app, "Sofía", "Díaz Mora", "alumno.dos", true, 70003)).setup().get()
        // The info label shows the new-user help text in an alert dialog.
        create.requireViewById<View>(R.id.text_info_pin).performClick()
        assertEquals(TEXT_INFO_NEW_USER, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // Empty PINs get the length message rather than the mismatch message.
        typePin(create, "", "")
        assertEquals(localize(R.string.numbers_pin_lenght), latestToast())
        typePin(create, "1357", "1375")
        assertEquals(localize(R.string.numbers_not_matching), latestToast())
        // A mismatch keeps the screen open for another try.
        assertFalse(create.isFinishing)
        typePin(create, "1357", "1357")
        // The accepted PIN is both returned under the "pin" extra and written to storage.
        assertEquals("1357", shadowOf(create).resultIntent.getStringExtra("pin"))
        assertEquals("1357", CronoStorageManager.sharedInstance().getPinForUser(70003))

        rememberUser("alumno.dos", "1357")
        // false opens the same screen to verify an existing PIN; rememberUser was just given the
        // PIN this screen must accept.
        val verify = Robolectric.buildActivity(PinActivity::class.java,
            PinActivity.createIntent(app, "Sofía", "Díaz Mora", "alumno.dos", false, 70003)).setup().get()
        // In verify mode an empty PIN counts as incorrect, unlike the length message shown when
        // creating a PIN.
        typePin(verify, "")
        assertEquals(localize(R.string.incorrect_pin), latestToast())
        typePin(verify, "7531")
        // A wrong PIN keeps the screen up for another try.
        assertFalse(verify.isFinishing)
        typePin(verify, "1357")
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)
    }

    @Test
    fun j4OfflineTheRememberedUsersPinOpensTheSessionFromStorage() {
        installConfiguration()
        rememberUser("profesor.demo", "1111")
        rememberUser("alumno.uno", "2222")
        // The servers go down only after the users are remembered, so Enter has no identity server
        // to reach.
        StandInServers.stop()
        val login = startLogin()
        enter(login)

        // alumno.uno was remembered last, and the PIN screen opens for that user.
        signInOfflineWithPin(login, "alumno.uno", wrongPin = "2223", pin = "2222")
    }

    /** A remembered user signs in at the identity provider, up to the licence refusal. */
    private fun signInOnline(user: String) {
        identity.signInAs(user)
        val login = startLogin()
        enter(login)
        // Only one browser answer is given before the refusal is checked, with no dialog or PIN
        // screen in between; every caller remembered the user beforehand.
        answerBrowser(login)
        assertLicenceRefused(login)
    }

    /** The PIN screen Enter opened for this user: a wrong PIN refused, the right one opens the stored session. */
    private fun signInOfflineWithPin(login: LoginActivity, user: String, wrongPin: String, pin: String) {
        val pinRequest = pinScreen(login)
        // The loginUser extra names whose PIN is asked for; in both callers it is the user
        // remembered last.
        assertEquals(user, pinRequest.intent.getStringExtra("loginUser"))
        val pinActivity = Robolectric.buildActivity(PinActivity::class.java, pinRequest.intent).setup().get()
        typePin(pinActivity, wrongPin)
        assertEquals(localize(R.string.incorrect_pin), latestToast())
        typePin(pinActivity, pin)
        // The login only acts once it receives the PIN screen's result.
        shadowOf(login).receiveResult(pinRequest.intent, Activity.RESULT_OK, shadowOf(pinActivity).resultIntent)

        assertLicenceRefused(login)
        // The opened session belongs to the user whose PIN was typed, not to the other remembered
        // user.
        assertEquals(user, CronoSessionManager.sharedInstance().currentSession.user.loginUser)
    }

    @Test
    fun j4OfflineRightAfterAnOnlineSignInTheStillValidTokenLeadsToThePin() {
        installConfiguration()
        rememberUser("alumno.uno", "2222")
        rememberUser("profesor.demo", "1357")
        signInOnline("profesor.demo")

        // The identity provider can't be reached: the token refresh fails for the network
        CronoSessionManager.sharedInstance().setCronoSession(null)
        // Stopped only after the online sign-in, so a token exists but its refresh cannot reach
        // the identity server.
        StandInServers.stop()
        val login = startLogin()
        enter(login)

        signInOfflineWithPin(login, "profesor.demo", wrongPin = "1375", pin = "1357")
    }

    @Test
    fun j5ForgotPinRemovesItAndTheUserSignsInAgain() {
        rememberUser("alumno.dos", "3333")
        rememberUser("profesor.demo", "4444")
        val pin = Robolectric.buildActivity(PinActivity::class.java,
            PinActivity.createIntent(app, "Sofía", "Díaz Mora", "alumno.dos", false, 70003)).setup().get()
        // The forgotten-PIN link asks for confirmation, which acceptDialog gives.
        pin.requireViewById<View>(R.id.activity_login__label__remember_pin_access_account).performClick()
        acceptDialog(pin)

        // Accepting restarts the login screen; its intent is reused below.
        val restart = awaitStarted(LoginActivity::class.java)
        // 70003 is the value given to createIntent above, and storage no longer holds a PIN for
        // it.
        assertNull(CronoStorageManager.sharedInstance().getPinForUser(70003))
        val login = startLogin(restart)
        // alumno.dos is gone from the carousel; only the empty entry and the other user remain.
        assertEquals(listOf("", "profesor.demo"), login.userPageItemList.map { it.loginUser })

        // Page 0, the empty entry, is where a user who is not in the carousel signs in.
        login.requireViewById<ViewPager2>(R.id.activity_login__carousel__view_pager).currentItem = 0
        identity.signInAs("alumno.dos")
        enter(login)
        answerBrowser(login)
        val create = pinScreen(login).intent
        assertEquals("alumno.dos", create.getStringExtra("loginUser"))
        // isNewUser true opens the PIN screen to create a PIN, the same mode j3 used with true.
        assertTrue(create.getBooleanExtra("isNewUser", false))
    }

    @Test
    fun j6RemovingARememberedUserTakesItOffTheCarouselAndStorage() {
        rememberUser("alumno.uno", "5555")
        rememberUser("profesor.demo", "6666")
        val login = startLogin()
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, which gives
        // access to each page's view holder.
        val pages = login.requireViewById<ViewPager2>(R.id.activity_login__carousel__view_pager).getChildAt(0) as RecyclerView
        // Page 1 is profesor.demo, the user remembered last; a long click switches the carousel
        // into delete mode.
        pages.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        idleUntil("delete mode") { true }
        pages.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<View>(R.id.user_page__img__button_delete).performClick()
        acceptDialog(login)
        // Idles until the adapter holds two pages: the empty entry and alumno.uno.
        idleUntil("the carousel update") { pages.adapter!!.itemCount == 2 }

        // The page the removed user was on now shows the next one, named and drawn as current.
        assertTrue(login.requireViewById<TextView>(R.id.activity_login__label__user_name).text.endsWith("(alumno.uno)"))
        assertEquals(1f, pages.findViewHolderForAdapterPosition(1)!!.itemView.alpha)

        assertEquals(listOf("", "alumno.uno"), login.userPageItemList.map { it.loginUser })
        assertEquals(listOf("", "alumno.uno"),
            LoginUserRepositoryImpl(LoginUserDataSource()).getUserPageLoggedList().map { it.loginUser })
        assertNull(CronoStorageManager.sharedInstance().getPinForUser(70001))
    }

    /** The main screen a successful login of [userName] opens. */
    private fun startMainScreen(userName: String) =
        rememberUser(userName, "8080").let { session ->
            CronoSessionManager.sharedInstance().setActiveSession(session)
            UnoiApplication.securePreferences!!.put("Class", true)
            UnoiApplication.securePreferences!!.put("FROM_LOGIN", false)
            // Returns the ActivityController rather than the activity, so the timeout test can
            // pause and resume it.
            Robolectric.buildActivity(SmartphoneActivity::class.java).setup()
        }

    @Test
    fun j7LogoutEndsTheSessionAtTheIdentityProviderAndReturnsToLogin() {
        installConfiguration()
        val main = startMainScreen("profesor.demo").get()
        // Logout takes three steps: the icon, the confirmation dialog, and a browser answer from
        // the identity provider.
        main.requireViewById<View>(R.id.smartphone__img__logout).performClick()
        acceptDialog(main)
        answerBrowser(main)

        val login = awaitStarted(LoginActivity::class.java)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // getBoolean defaults to true, so this passes only if the logout stored false.
        assertFalse(UnoiApplication.securePreferences!!.getBoolean("logoutOffline", true))
        assertTrue(SyncManagerFragment.isUserLogout)
        // Building the login screen from the intent the logout started is what clears the flag
        // again.
        startLogin(login)
        assertFalse(SyncManagerFragment.isUserLogout)
    }

    @Test
    fun j7InactivityLongerThanTheConfiguredTimeoutSendsTheUserToLogin() {
        installConfiguration()
        // Paused, so the last-interaction time can be moved back before the screen resumes.
        val main = startMainScreen("alumno.dos").pause()
        // Two minutes without a touch; Configuration.xml allows one
        CronoSDKManager.appPreferences!!.put(CronoLocalSession.K_TIMEOUT_INTERACTION_USER_DEFAULTS, System.currentTimeMillis() - 120_000)
        // On resume, the gap since the stored time exceeds the timeout, and the login is started
        // with a cleared task.
        main.resume()

        val login = awaitStarted(LoginActivity::class.java)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun theRoleAndStageDialogsComeBackOnceWithTheirRowsWhenTheLoginScreenIsRebuilt() {
        // Built through the controller rather than startLogin, because recreate() below needs the
        // controller.
        val controller = Robolectric.buildActivity(LoginActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup()
        idleUntil("the carousel") { controller.get().userPageItemCarouselPagerAdapter != null }
        // As the login asks for them when the user has a choice to make
        val login = ViewModelProvider(controller.get())[LoginViewModel::class.java]
        login.showSelectRolDialog(SelectRolDialog.newInstance().apply {
            // Two roles here and one level below give the row counts the final assertion expects.
            setRoles(arrayListOf(CronoRole(18), CronoRole(26)))
            setRoleSelectListener(object : SelectRolDialog.CronoRoleSelect {
                override fun cronoRoleSelected(cronoLevel: CronoRole?) {}
                override fun onCancelDialog() {}
            })
        }, "Seleccion de rol")
        login.showLevelSelectionDialog(LevelSelectionDialog.newInstance().apply {
            levels = arrayListOf(CronoLevel().apply { name = "Primaria" })
            listener = object : LevelSelectionDialog.CronoLevelSelectionListener {
                override fun cronoLevelSelected(cronoLevel: CronoLevel) {}
                override fun onCancelDialog() {}
            }
        }, "Seleccion de etapa")

        // As on a rotation: the screen and the shown dialogs are rebuilt from their saved state.
        val rebuilt = controller.recreate().get().also { idleUntil("the rebuilt screen") { true } }
        // Both dialogs list their rows in a RecyclerView with the same id, rvNiveles.
        val rows = rebuilt.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .map { it.javaClass.simpleName to it.requireDialog().findViewById<RecyclerView>(R.id.rvNiveles)!!.adapter!!.itemCount }
        // Sorting by class name removes any dependence on the order of restored fragments; exactly
        // two entries means each dialog came back once.
        assertEquals(listOf("LevelSelectionDialog" to 1, "SelectRolDialog" to 2), rows.sortedBy { it.first })
    }

    companion object {
        @JvmStatic
        @AfterClass
        fun stopServers() = StandInServers.stop()
    }
}
