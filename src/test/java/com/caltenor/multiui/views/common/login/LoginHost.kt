package com.caltenor.multiui.views.common.login

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.caltenor.crono.core.storage.CronoStorageManager
import com.caltenor.crono.core.storage.CronoStoragePaths
import com.caltenor.crono.core.storage.metadata.CronoStorageMetadataPerifericos
import com.caltenor.crono.entities.CronoSession
import com.caltenor.data.datasource.remote.login.SifDataSource
import com.caltenor.data.repository.login.UserInfoRepositoryImpl
import com.caltenor.data.util.toCronoSession
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.config.AppApiConfig
import com.caltenor.multiui.data.datasource.LoginUserDataSource
import com.caltenor.multiui.data.repository.LoginUserRepositoryImpl
import com.caltenor.multiui.views.common.login.data.retrofit.RetrofitClient
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast

/**
 * The host's part in the login tests: a browser on the device, the browser's round trip to the identity
 * stand-in, and the storage a successful login leaves behind.
 */
object LoginHost {

    val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until [done] holds; background work (AppAuth, SIF, content) goes on meanwhile. */
    fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun <T> awaitValue(what: String, value: () -> T?): T {
        var result: T? = null
        idleUntil(what) { result = value(); result != null }
        return result!!
    }

    private val seen = mutableListOf<Intent>()

    /** The next activity start that [matches]; Robolectric records the starts of every screen in one queue. */
    fun awaitStarted(what: String, matches: (Intent) -> Boolean): Intent = awaitValue(what) {
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { seen.add(it) }
        seen.firstOrNull(matches)?.also { seen.remove(it) }
    }

    fun awaitStarted(screen: Class<*>) = awaitStarted(screen.simpleName) { it.component?.className == screen.name }

    private val seenForResult = mutableListOf<ShadowActivity.IntentForResult>()

    /** The next start of [screen] for a result; plain starts (request code -1) are queued there as well. */
    fun awaitStartedForResult(caller: Activity, screen: Class<*>): ShadowActivity.IntentForResult = awaitValue(screen.simpleName) {
        generateSequence { shadowOf(caller).nextStartedActivityForResult }.forEach { seenForResult.add(it) }
        seenForResult.firstOrNull { it.requestCode >= 0 && it.intent.component?.className == screen.name }
            ?.also { seenForResult.remove(it) }
    }

    fun wasStarted(screen: Class<*>): Boolean {
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { seen.add(it) }
        return seen.any { it.component?.className == screen.name }
    }

    /** A browser app, so AppAuth has one to open. */
    fun installBrowser() {
        seen.clear()
        seenForResult.clear()
        val pm = shadowOf(app.packageManager)
        val browser = "org.example.browser"
        pm.installPackage(PackageInfo().apply {
            packageName = browser
            versionName = "1.0"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("0102"))
            applicationInfo = ApplicationInfo().apply { packageName = browser }
        })
        val activity = ComponentName(browser, "$browser.Browser")
        pm.addActivityIfNotPresent(activity)
        pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /**
     * Plays the browser for the sign-in or sign-out [caller] started: AppAuth's activity opens the URL, the
     * identity stand-in answers with its redirect, which goes back through RedirectUriReceiverActivity, and
     * AppAuth's result reaches [caller].
     */
    fun answerBrowser(caller: Activity) {
        val started = awaitStartedForResult(caller, AuthorizationManagementActivity::class.java)
        val appAuth = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, started.intent).setup()
        val page = awaitStarted("the browser") { it.action == Intent.ACTION_VIEW && it.data?.scheme == "https" }.data!!
        val connection = URL(page.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val redirect = connection.getHeaderField("Location")
        connection.disconnect()
        val receiver = Robolectric.buildActivity(
            RedirectUriReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).create()
        receiver.get()
        appAuth.pause().newIntent(awaitStarted("the redirect") {
            it.component?.className == AuthorizationManagementActivity::class.java.name && it.data != null
        }).resume()
        val answer = shadowOf(appAuth.get())
        shadowOf(caller).receiveResult(started.intent, answer.resultCode, answer.resultIntent)
    }

    /**
     * The state a successful login of [userName] leaves: the session built from SIF, the user's PIN, the
     * carousel entry, and a device that has seen its first sign-in.
     */
    fun rememberUser(userName: String, pin: String): CronoSession = runBlocking {
        val sif = UserInfoRepositoryImpl(SifDataSource(RetrofitClient(AppApiConfig()).sifApiService))
        val session = sif.getUserInfoFromSIFServices(userName, "token")!!.body()!!.toCronoSession(sif, "token")
        val user = session.user
        CronoStorageManager.sharedInstance().updatePinForUser(user.loginUser, user.name, user.surname1, user.identification, pin)
        user.pin = pin
        CronoStorageManager.sharedInstance().saveSession(session)
        LoginUserRepositoryImpl(LoginUserDataSource()).addUserLogged(user)
        UnoiApplication.securePreferences!!.put("FirstAppLaunched", true)
        session
    }

    /**
     * Configuration.xml as the last peripherals download left it (its metadata matches the version SIF
     * offers, so it is not fetched again): one article to check, a session timeout of one minute.
     */
    fun installConfiguration() {
        File(CronoStoragePaths.getPathPeripheralsConfiguration(), "Configuration.xml").writeText(
            """<?xml version="1.0" encoding="UTF-8"?>
            |<Configuration><TimeoutSession>1</TimeoutSession><Articles><articleId>123</articleId></Articles></Configuration>
            |""".trimMargin())
        CronoStorageMetadataPerifericos.storeMetadataPerifericosWithIdentifier(
            "CF", System.currentTimeMillis().toDouble(), 1, 2, "https://www.external-server.example/peripherals/6/2/CFMM.zip?version=1", "CFMM.zip")
    }

    fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvMessage)?.text?.toString()

    /** Taps the accept button of the confirmation dialog [activity] shows. */
    fun acceptDialog(activity: FragmentActivity) {
        val dialog = awaitValue("the confirmation dialog") {
            activity.supportFragmentManager.fragments.filterIsInstance<GenericDialog>().lastOrNull()?.dialog
        }
        dialog.requireViewById<View>(R.id.generic_dialog__btn__accept).performClick()
    }
}
