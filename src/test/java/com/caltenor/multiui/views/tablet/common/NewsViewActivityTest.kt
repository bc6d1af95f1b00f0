/*
 * Checks that the news widget on the teacher's tablet dashboard starts NewsViewActivity with the
 * local news page, and that this activity loads the page in its web view. The intent is passed
 * from one activity to the next unchanged.
 */
package com.caltenor.multiui.views.tablet.common

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.core.storage.CronoStoragePaths
import com.caltenor.multiui.R
import com.caltenor.multiui.SignedIn
import com.caltenor.multiui.row
import com.caltenor.multiui.settle
import com.caltenor.multiui.view
import com.caltenor.multiui.views.tablet.profesor.ProfesorMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The xlarge-land qualifiers give the test the tablet's landscape layout, where the dashboard's
 * widget list exists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-land")
class NewsViewActivityTest {

    @Test
    fun theNewsWidgetOpensTheTeachersNewsPage() {
        SignedIn.teacher()
        // The news files must be in place before the dashboard is built, so its news widget has a
        // page to point to.
        SignedIn.installNews()
        val activity = Robolectric.buildActivity(ProfesorMainActivity::class.java).setup().get().also { settle() }
        val widgets = activity.view<RecyclerView>(R.id.dashboard_profesor_fragment_new__list__widgets_list)
        // user, students, then news
        widgets.row(2).view<View>(R.id.lyClickable).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // The expected URL is the teacher's index page in the national news folder, written as a
        // file URL.
        val page = "file://" + File(CronoStoragePaths.getPathPeripheralsNewsNational(), "index_prof.html").path
        assertEquals(page, intent.getStringExtra("URL_NEWS"))

        val news = Robolectric.buildActivity(NewsViewActivity::class.java, intent).setup().get()
        // The intent from the dashboard is reused, so the page the viewer loads must match the URL
        // passed in URL_NEWS.
        assertEquals(page, shadowOf(news.view<WebView>(R.id.webviewNews)).lastLoadedUrl)
    }
}
