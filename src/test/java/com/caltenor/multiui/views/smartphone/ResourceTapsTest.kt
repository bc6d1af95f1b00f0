/*
 * Checks that a resource tapped on the phone's main screen opens according to its format, and that
 * the viewer shows a 3D model page but rejects an iBook. Each tap goes through
 * SmartphoneActivity.onElementClick, and the test reads the activities it starts from the same
 * Robolectric shadow queue. The order matters: the queue is drained before the first tap, so each
 * nextStartedActivity call returns only what the latest tap started. The second test builds
 * ResourcesViewActivity directly from an intent carrying ARG_RESOURCE.
 */
package com.caltenor.multiui.views.smartphone

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.caltenor.multiui.R
import com.caltenor.multiui.ResourcesOnDevice
import com.caltenor.multiui.ResourcesOnDevice.IBOOK
import com.caltenor.multiui.ResourcesOnDevice.IMAGE
import com.caltenor.multiui.ResourcesOnDevice.LINK
import com.caltenor.multiui.ResourcesOnDevice.VIDEO
import com.caltenor.multiui.ResourcesOnDevice.WORD
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import com.caltenor.multiui.views.tablet.common.webviews.ResourcesViewActivity
import com.caltenor.multiui.views.tablet.common.webviews.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A resource tapped on the phone opens by its format: floating player, Office chooser, browser or viewer. */
@RunWith(RobolectricTestRunner::class)
class ResourceTapsTest {

    @Test
    fun eachFormatOpensWhereItBelongs() {
        // Puts the teacher session and the resources on the device in place before the activity is
        // built, since the activity reads them during setup.
        ResourcesOnDevice.teacher()
        val main = Robolectric.buildActivity(SmartphoneActivity::class.java).setup().get()
        val started = shadowOf(main)
        // Empties the started-activity queue: nextStartedActivity removes and returns the oldest
        // entry, and the sequence ends at the first null. This discards anything startup launched.
        generateSequence { started.nextStartedActivity }.count()

        main.onElementClick(ResourcesOnDevice.resource(VIDEO), null)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.video_layout)!!.visibility)
        // A video plays inside the main screen, so it must leave the started queue empty.
        assertTrue(started.nextStartedActivity == null)

        main.onElementClick(ResourcesOnDevice.resource(WORD), null)
        // The started intent carries the real viewing intent in EXTRA_INTENT, as a chooser intent
        // does. The file is exposed through a content URI under the app's provider authority.
        val office = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, office.action)
        assertEquals("application/msword", office.type)
        assertTrue(office.dataString!!.startsWith("content://com.caltenor.multiui.compartir.provider/"))

        main.onElementClick(ResourcesOnDevice.resource(LINK), null)
        started.nextStartedActivity.let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("https://museo.example/visita", it.dataString) }

        main.onElementClick(ResourcesOnDevice.resource(IMAGE), null)
        // The started intent is fed to a real viewer so the test sees which page the viewer loads
        // for the image.
        val image = Robolectric.buildActivity(ResourcesViewActivity::class.java, started.nextStartedActivity).setup().get()
        val web = image.findViewById<WebView>(R.id.custom_web_view_resources__web_view__main)!!
        // The web view loads its page after setup returns, so this waits on the main thread until
        // a URL is recorded.
        awaitMain("the image page") { shadowOf(web).lastLoadedUrl != null }
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("res_903_0.html"))
    }

    @Test
    fun theViewerShowsA3dModelAndRefusesAFormatItCannotShow() {
        ResourcesOnDevice.teacher()
        val model = Robolectric.buildActivity(ResourcesViewActivity::class.java,
            Intent().putExtra(ResourcesViewActivity.ARG_RESOURCE, "http://www.ar-content.example/contenidos/RA/volcan/index.html")).setup().get()
        assertEquals("http://www.ar-content.example/contenidos/RA/volcan/index.html",
            shadowOf(model.findViewById<WebView>(R.id.custom_web_view_resources__web_view__main)!!).lastLoadedUrl)
        assertEquals(LanguageManager.sharedInstance().localize(R.string.model_to_render_toolbar_title),
            model.findViewById<TextView>(R.id.custom_web_view_resources__label__resource_title)!!.text.toString())

        // An iBook cannot be shown here: the viewer says so and closes when the user accepts
        val book = Robolectric.buildActivity(ResourcesViewActivity::class.java,
            Intent().putExtra(ResourcesViewActivity.ARG_RESOURCE, ResourcesOnDevice.resource(IBOOK))).setup().get()
        // Runs queued main-thread work so that the dialog fragment's transaction is committed
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if no GenericDialog is shown, or if more than one is.
        val dialog = book.supportFragmentManager.fragments.single { it is GenericDialog } as GenericDialog
        dialog.dialog!!.findViewById<View>(R.id.generic_dialog__btn__accept)!!.performClick()
        assertTrue(book.isFinishing)
    }
}
