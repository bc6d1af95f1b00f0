/*
 * Opens resources of different kinds in ResourcesViewActivity, with on-device content prepared
 * through ResourcesOnDevice. An HTML5 resource must load the teacher index with a custom user
 * agent, list the project's other resources and start a second viewer for the PDF, which must
 * render two pages with its edit button shown. A TinCan resource must load with its launch query
 * and a patched loader.js, unless the configured version is newer than the app's, in which case a
 * GenericDialog appears and nothing loads. awaitMain, also used by other tests in the package,
 * polls for the viewer's background work.
 */
package com.caltenor.multiui.views.tablet.common.webviews

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.content.CronoContent
import com.caltenor.multiui.R
import com.caltenor.multiui.ResourcesOnDevice
import com.caltenor.multiui.ResourcesOnDevice.HTML5
import com.caltenor.multiui.ResourcesOnDevice.PDF
import com.caltenor.multiui.ResourcesOnDevice.PROJECT
import com.caltenor.multiui.ResourcesOnDevice.TINCAN
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import android.net.Uri
import java.io.File
import java.util.Base64
import org.junit.Assert.assertNull
import com.caltenor.multiui.views.common.views.VerticalResourceView
import com.github.barteksc.pdfviewer.PDFView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Waits for work the viewer hands to background threads, running the main looper meanwhile. */
fun awaitMain(what: String, seconds: Int = 10, done: () -> Boolean) {
    // Each pass checks done first, so a condition already met returns at once even with seconds at
    // 0. Otherwise, once the deadline passes, it fails with an IllegalStateException naming what
    // it waited for; before that it idles the main looper and sleeps 20 ms so background threads
    // can post their results.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-land")
class ResourcesViewActivityTest {

    /**
     * setup() takes each viewer through creation, start and resume, so the intent's resource is
     * handled while the viewer is being built.
     */
    private fun viewer(intent: Intent) = Robolectric.buildActivity(ResourcesViewActivity::class.java, intent).setup().get()

    private fun ResourcesViewActivity.web() = findViewById<WebView>(R.id.custom_web_view_resources__web_view__main)!!

    @Test
    fun aTeacherOpensAnHtml5ResourceAndFromItsListAPdf() {
        ResourcesOnDevice.teacher()
        // The project is set on the static element field before the viewer is built.
        ResourcesViewActivity.element = CronoContent.sharedInstance().getProject(PROJECT)
        val html5 = viewer(Intent(RuntimeEnvironment.getApplication(), ResourcesViewActivity::class.java)
            .putExtra(ResourcesViewActivity.ARG_RESOURCE, ResourcesOnDevice.resource(HTML5)))
        awaitMain("the HTML5 page") { shadowOf(html5.web()).lastLoadedUrl != null }

        // The teacher's index, and the custom user agent its <title> asks for
        assertTrue(shadowOf(html5.web()).lastLoadedUrl, shadowOf(html5.web()).lastLoadedUrl.endsWith("res_901_0/index_prof.html"))
        assertTrue(html5.web().settings.userAgentString.endsWith(" CaltenorUserAgent"))

        // The project's other resources, and a tap on the PDF's row
        html5.findViewById<View>(R.id.custom_web_view_resources__img__teacher_resources_show_button)!!.performClick()
        val list = html5.findViewById<RecyclerView>(R.id.custom_web_view_resources__recycler_view__resources)!!
        val adapter = list.adapter as com.caltenor.multiui.views.tablet.common.webviews.ResourceViewAdapter.ResourceViewAdapter
        assertEquals(8, adapter.itemCount)
        // A RecyclerView only has child views for laid-out positions, so the list scrolls to the
        // PDF's index and is laid out by hand at 800 by 400 before its children are searched;
        // single() requires exactly one row with the PDF's identification.
        list.scrollToPosition(adapter.items.indexOfFirst { it.identification == PDF })
        list.measure(800, 400); list.layout(0, 0, 800, 400)
        val pdfRow = (0 until list.childCount).map { list.getChildAt(it) as VerticalResourceView }.single { it.resource.identification == PDF }
        pdfRow.findViewById<View>(R.id.clase_proyecto_recurso_view__container__resource)!!.performClick()

        // The intent that the PDF row started becomes the second viewer's intent.
        val pdf = viewer(shadowOf(html5).nextStartedActivity)
        val pdfView = pdf.findViewById<PDFView>(R.id.custom_web_view_resources__pdf_viewer__reader)!!
        awaitMain("the PDF") { pdfView.pageCount > 0 }
        assertEquals(2, pdfView.pageCount)
        assertEquals(View.VISIBLE, pdfView.visibility)
        // A worksheet can be opened to be edited elsewhere
        assertEquals(View.VISIBLE, pdf.findViewById<View>(R.id.custom_web_view_resources__container__button_edit)!!.visibility)
    }

    @Test
    fun aTincanResourceOpensWithItsLaunchQueryUnlessTheServerAsksForANewerApp() {
        ResourcesOnDevice.teacher()
        ResourcesOnDevice.configuration("5.5.4")
        val tincan = viewer(Intent().putExtra(ResourcesViewActivity.ARG_RESOURCE, ResourcesOnDevice.resource(TINCAN)))
        awaitMain("the TinCan page") { shadowOf(tincan.web()).lastLoadedUrl != null }

        val url = Uri.parse(shadowOf(tincan.web()).lastLoadedUrl)
        assertTrue(url.path, url.path!!.endsWith("res_906_0/index.html"))
        assertEquals("https://lrs.records.example/global/", url.getQueryParameter("endpoint"))
        // The auth parameter is Basic followed by the Base64 encoding of a user and password pair.
        assertEquals("Basic " + Base64.getEncoder().encodeToString("global:g-secret".toByteArray()), url.getQueryParameter("auth"))
        assertTrue(url.getQueryParameter("actor")!!.contains("70001@learning-share.example"))
        assertTrue(url.getQueryParameter("activity_id")!!.endsWith("/activities/906"))
        // loader.js patched with the app's replacement
        val loader = File(ResourcesOnDevice.resource(TINCAN).path, "529_215_0/loader.js").readText()
        // trim() drops whitespace at the ends of the asset's text, so the check does not hinge on
        // a final newline.
        assertTrue(loader.contains(RuntimeEnvironment.getApplication().assets.open("replacement_loader.js").reader().readText().trim()))

        // "6.0" is newer than this app's 5.5.4 (as numbers with the dots stripped it read 60 < 554)
        ResourcesOnDevice.configuration("6.0")
        val outdated = viewer(Intent().putExtra(ResourcesViewActivity.ARG_RESOURCE, ResourcesOnDevice.resource(TINCAN)))
        // One idle of the main looper is enough for the version dialog, and lastLoadedUrl stays
        // null because no page is loaded.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(outdated.supportFragmentManager.fragments.any { it is GenericDialog })
        assertNull(shadowOf(outdated.web()).lastLoadedUrl)
    }
}
