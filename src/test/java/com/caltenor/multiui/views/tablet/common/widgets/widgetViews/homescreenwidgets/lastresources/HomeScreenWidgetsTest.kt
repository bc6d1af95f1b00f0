/*
 * Checks the two home-screen widget providers without a launcher: their list factories are built
 * and refreshed directly, rows are rendered with RemoteViews.apply, and taps are delivered by
 * calling onReceive with the intent a row click would carry. Opening a resource from a class must
 * list it in the last-resources widget, and tapping its row must start the viewer; a task row must
 * open the teacher screen with that task's detail dialog. A visited resource with no type must
 * still be listed, and a tap made after logout must lead to login and then, once signed in again,
 * to the resource.
 */
package com.caltenor.multiui.views.tablet.common.widgets.widgetViews.homescreenwidgets.lastresources

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.SignedIn
import com.caltenor.multiui.managers.preferences.AppPreferences
import com.caltenor.multiui.row
import com.caltenor.multiui.settle
import com.caltenor.multiui.view
import com.caltenor.multiui.views.common.login.presentation.ui.LoginActivity
import com.caltenor.multiui.views.tablet.common.clases.activities.ActivityDetailDialog
import com.caltenor.multiui.views.tablet.common.webviews.ResourcesViewActivity
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.homescreenwidgets.lastresources.services.HomeScreenWidgetLastActivitiesService
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.homescreenwidgets.lastresources.services.HomeScreenWidgetLastResourcesService
import com.caltenor.multiui.views.tablet.profesor.ProfesorMainActivity
import com.caltenor.multiui.views.tablet.profesor.clases.TeacherClassFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-land")
class HomeScreenWidgetsTest {

    /**
     * The application under test; every factory, provider and shadow call below uses it.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The next screen started, past the permission requests the dashboards make. */
    private fun nextStarted(): Intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component != null }

    /** What a widget row shows, drawn as the launcher draws it. */
    private fun android.widget.RemoteViews.text(id: Int) = apply(app, FrameLayout(app)).view<TextView>(id).text.toString()

    /** A row tap as the launcher delivers it: the provider's click template with the row's fill-in extra. */
    private fun tapResourceRow(id: Long) =
        HomeScreenWidgetLastResources().onReceive(app, Intent(app, HomeScreenWidgetLastResources::class.java).setAction(HomeScreenWidgetLastResources.ON_CLICK_IN_ROW).putExtra(HomeScreenWidgetLastResources.RESOURCE_IDENTIFICATION, id))

    @Test
    fun anOpenedResourceAndTheComingTasksAreListedAndTheirRowsOpenThem() {
        SignedIn.teacher()
        val activity = Robolectric.buildActivity(ProfesorMainActivity::class.java).setup().get().also { settle() }
        activity.view<View>(R.id.buttonMenuLeft).performClick()
        activity.view<TextView>(R.id.fragment_settings__label__classes).performClick()
        activity.view<RecyclerView>(R.id.fragment_settings__recycler_view__classes).row(0).performClick()
        settle(3)
        val projects = (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as TeacherClassFragment).requireView()
            .view<RecyclerView>(R.id.fragment_projects__recycler__projects)
        // Scans the adapter positions for the row titled Ficha de números; rows without that label
        // yield null and are passed over, and first() throws if none matches.
        val sheet = (0 until projects.adapter!!.itemCount).first { projects.row(it).findViewById<TextView>(R.id.clase_proyecto_recurso_view__label__title)?.text == "Ficha de números" }
        projects.row(sheet).performClick()
        // Tapping the row must start the viewer, and the widget factory below is then expected to
        // list exactly this one resource.
        assertEquals(ResourcesViewActivity::class.java.name, nextStarted().component!!.className)

        // The factory is refreshed with onDataSetChanged before it is read, as a widget host would
        // do before asking for the count and the views.
        val resources = HomeScreenWidgetLastResourcesService.ListRemoteViewsFactory(app).apply { onDataSetChanged() }
        assertEquals(1, resources.count)
        assertEquals("Ficha de números", resources.getViewAt(0).text(R.id.home_screen_widget_last_resource_row__label__resource_title))
        tapResourceRow(902)
        assertEquals(902L, nextStarted().getParcelableExtra<CronoResource>("ARG_RESOURCE")!!.identification)

        val tasks = HomeScreenWidgetLastActivitiesService.ListRemoteViewsFactory(app).apply { onDataSetChanged() }
        assertEquals(2, tasks.count)
        // The activities widget takes the task identification as an extra; the intent it starts is
        // used to build a new teacher screen, which must open with that task's detail dialog.
        HomeScreenWidgetLastActivities().onReceive(app, Intent().putExtra(HomeScreenWidgetLastActivities.ACTIVITY_IDENTIFICATION, 1101L))
        val teacherScreen = Robolectric.buildActivity(ProfesorMainActivity::class.java, nextStarted()).setup().get().also { settle() }
        val detail = teacherScreen.supportFragmentManager.fragments.filterIsInstance<ActivityDetailDialog>().single()
        assertEquals("Sumas hasta diez", detail.dialog!!.window!!.decorView.view<TextView>(R.id.dialog_activity_detail__label__dialog_title).text)
    }

    @Test
    fun aVisitedResourceWithoutATypeIsListed() {
        SignedIn.teacher()
        // The resource's type is cleared before it is recorded as visited, so the listing must not
        // depend on the type.
        val sheet = CronoContent.sharedInstance().getResource(902).apply { type = null }
        AppPreferences.addResourceVisited(CronoSessionManager.sharedInstance().user, sheet)

        val resources = HomeScreenWidgetLastResourcesService.ListRemoteViewsFactory(app).apply { onDataSetChanged() }
        assertEquals("Ficha de números", resources.getViewAt(0).text(R.id.home_screen_widget_last_resource_row__label__resource_title))
    }

    @Test
    fun aResourceRowTappedAfterLogoutOpensOnceSignedInAgain() {
        SignedIn.teacher()
        Robolectric.buildActivity(ProfesorMainActivity::class.java).setup().get().also { settle() }
            .onElementClick(com.caltenor.crono.content.CronoContent.sharedInstance().getResource(902), null)
        // Takes the viewer intent from onElementClick off the queue, so the next intent read after
        // logout comes from the widget tap.
        nextStarted()
        CronoSessionManager.sharedInstance().logout { }

        tapResourceRow(902)
        // With nobody signed in, the tap must lead to the login screen instead of the viewer.
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)

        SignedIn.teacher()
        Robolectric.buildActivity(ProfesorMainActivity::class.java).setup()
        // idleFor moves the main looper's clock forward three seconds, running any tasks posted
        // with delays up to then, before the resource intent is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(902L, nextStarted().getParcelableExtra<CronoResource>("ARG_RESOURCE")!!.identification)
    }
}
