package com.caltenor.multiui.views.common.login

import android.content.Intent
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.views.common.login.presentation.ui.LoginActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app starts through its manifest: the Application, then the launcher activity. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @Test
    fun launcherIntentStartsTheLoginScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is UnoiApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertTrue(launch.component!!.className == LoginActivity::class.java.name)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, launch.addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        assertNotNull(activity.window.decorView)
    }
}
