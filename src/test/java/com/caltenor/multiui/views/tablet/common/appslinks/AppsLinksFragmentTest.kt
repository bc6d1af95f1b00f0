/*
 * Walks a signed-in teacher from the left menu to the apps-and-links screen and checks that each
 * row tapped there starts ResourcesViewActivity with a CronoResource whose path is the expected
 * page. For each of the two built-in apps, the started intent is also used to build the viewer
 * itself, and its WebView must load a bundled asset page titled after the app. The first
 * configured link is checked by its path alone. Last, the active network is removed and the screen
 * reopened, and the newest links analytics event logged must report offline.
 */
package com.caltenor.multiui.views.tablet.common.appslinks

import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.entities.CronoResource
import com.caltenor.multiui.R
import com.caltenor.multiui.SignedIn
import com.caltenor.multiui.row
import com.caltenor.multiui.settle
import com.caltenor.multiui.view
import com.caltenor.multiui.views.tablet.common.webviews.ResourcesViewActivity
import com.caltenor.multiui.views.tablet.common.webviews.awaitMain
import com.caltenor.multiui.views.tablet.profesor.ProfesorMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-land")
class AppsLinksFragmentTest {

    @Test
    fun theBuiltInAppsAndTheConfigurationsLinksOpenInTheViewer() {
        // Both session helpers run before the activity is built, because setup() takes it through
        // creation, start and resume in one call.
        SignedIn.teacher()
        SignedIn.installConfiguration()
        val activity = Robolectric.buildActivity(ProfesorMainActivity::class.java).setup().get().also { settle() }
        activity.view<View>(R.id.buttonMenuLeft).performClick()
        activity.view<TextView>(R.id.fragment_settings__label_apps).performClick()
        settle(2)
        val root = (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as AppsLinksFragment).requireView()
        // Consumes the next started intent, since nextStartedActivity removes it from the queue,
        // asserts that it targets the viewer and returns its ARG_RESOURCE extra; with no such
        // extra the !! throws.
        fun opened() = shadowOf(activity).nextStartedActivity.also {
            assertEquals(ResourcesViewActivity::class.java.name, it.component!!.className)
        }.getParcelableExtra<CronoResource>("ARG_RESOURCE")!!

        val apps = root.view<RecyclerView>(R.id.fragment_apps_links_teacher__recycler_view__apps_list)
        assertEquals(2, apps.adapter!!.itemCount)
        for ((row, app) in listOf("Geoplano", "Regletas").withIndex()) {
            apps.row(row).performClick()
            // peekNextStartedActivity leaves the intent queued, so opened() on the next line still
            // reads the intent from this same tap.
            val viewer = Robolectric.buildActivity(ResourcesViewActivity::class.java, shadowOf(activity).peekNextStartedActivity()).setup().get()
            assertEquals("file:///android_asset/apps/$app", opened().path)
            // The viewer loads the app's page, which ships among the assets
            val web = viewer.view<WebView>(R.id.custom_web_view_resources__web_view__main)
            awaitMain("the $app page") { shadowOf(web).lastLoadedUrl != null }
            // Stripping the asset URL prefix leaves a path relative to the assets root, which is
            // the form AssetManager.open expects.
            val page = viewer.assets.open(shadowOf(web).lastLoadedUrl.removePrefix("file:///android_asset/")).reader().readText()
            assertTrue(page, page.contains("<title>$app</title>"))
        }

        val links = root.view<RecyclerView>(R.id.fragment_apps_links_teacher__recycler_view__links_list)
        assertEquals(2, links.adapter!!.itemCount)
        links.row(0).view<View>(R.id.links_row__label__link_name).performClick()
        assertEquals("https://www.external-server.example/files/links/sistema-solar.html", opened().path)

        // Opened again offline, the screen's event reports the connection of that time.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        activity.view<TextView>(R.id.fragment_settings__label_apps).performClick()
        settle(2)
        // last picks the newest matching line, so the online event from the first opening cannot
        // satisfy the check; it throws if no such event was logged.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").last { it.msg.startsWith("event links") }.msg.contains("stn_online_status=offline"))
    }
}
