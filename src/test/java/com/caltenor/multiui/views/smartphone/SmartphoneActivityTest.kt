/*
 * Drives the phone's main screen from its class list into a class and its sections, the activity
 * detail dialog, the subject filter drawer and the finder. It also checks that the back stack and
 * saved state bring back the same class. openClass builds the activity through a stored controller
 * so that a test can later recreate it. After each click, settle runs pending main-thread work,
 * because fragment transactions and list binding happen after the click returns. Fragments are
 * always read back from R.id.fragment_container.
 */
package com.caltenor.multiui.views.smartphone

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.multiui.R
import com.caltenor.multiui.SignedIn
import com.caltenor.multiui.row
import com.caltenor.multiui.settle
import com.caltenor.multiui.view
import com.caltenor.multiui.views.smartphone.clases.SmartphoneClassFragment
import com.caltenor.multiui.views.smartphone.clases.activities.ActivityDetailDialogSmartphone
import com.caltenor.multiui.views.smartphone.clases.activities.ActivityItemViewSmartphone
import com.caltenor.multiui.views.smartphone.clases.projects.ProjectInformationDialogSmartphone
import com.caltenor.multiui.views.smartphone.clases.projects.ProjectsFragmentSmartphone
import com.caltenor.multiui.views.common.rowWithText
import com.caltenor.multiui.views.common.shownDialog
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import com.caltenor.multiui.views.smartphone.finder.view.FinderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmartphoneActivityTest {

    /**
     * Set by openClass; the rebuild test needs the controller itself, not only the activity, to
     * call recreate.
     */
    private lateinit var controller: ActivityController<SmartphoneActivity>

    /** A teacher's class at this row of the home screen's list, opened. */
    private fun openClass(row: Int): SmartphoneClassFragment {
        // Signs in before the activity is built, because its setup reads the session.
        SignedIn.teacher()
        controller = Robolectric.buildActivity(SmartphoneActivity::class.java).setup().also { settle() }
        controller.get().view<View>(R.id.smartphone__img__classes).performClick()
        // The class list only shows after its icon is tapped. Opening a row swaps the container's
        // fragment, which takes several settle rounds.
        controller.get().view<RecyclerView>(R.id.smartphone__recycler_view__classes).row(row).performClick(); settle(3)
        return controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as SmartphoneClassFragment
    }

    /** The task cards anywhere below, in order. */
    private fun View.cards(): List<View> =
        if (this is ActivityItemViewSmartphone) listOf(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).cards() } }.orEmpty()

    @Test
    fun homeToAClassWithItsTabsActivityDetailFilterDrawerAndTheFinder() {
        SignedIn.teacher()
        val activity = Robolectric.buildActivity(SmartphoneActivity::class.java).setup().get().also { settle() }
        // Read again at each use, because the container's fragment changes as the test navigates.
        fun current() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        activity.view<View>(R.id.smartphone__img__classes).performClick()
        val classes = activity.view<RecyclerView>(R.id.smartphone__recycler_view__classes)
        // The signed-in teacher has two classes, so rows 0 and 1 both exist.
        assertEquals(2, classes.adapter!!.itemCount)
        classes.row(0).performClick(); settle(3)
        val screen = current() as SmartphoneClassFragment
        val root = screen.requireView()

        // Activities: today's task opens its detail.
        root.view<View>(R.id.tvActividades).performClick(); settle(2)
        // Collects the cards from the whole view tree, so it does not depend on which list or
        // pager holds them.
        val cards = root.cards()
        assertEquals(setOf("Sumas hasta diez", "Dictado"), cards.map { it.view<TextView>(R.id.clase_actividad_item_smartphone__label__activity_title).text.toString() }.toSet())
        cards.first { it.view<TextView>(R.id.clase_actividad_item_smartphone__label__activity_title).text == "Sumas hasta diez" }
            .view<View>(R.id.clase_actividad_item_smartphone__container__card_container).performClick()
        settle(2)
        // The detail dialog is a child of a child fragment of the class screen, two fragment
        // managers down, so both levels are flattened before filtering.
        val detail = screen.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ActivityDetailDialogSmartphone>().single()
        assertEquals("Sumas hasta diez", detail.dialog!!.window!!.decorView.view<TextView>(R.id.dialog_activity_detail_smartphone__label__dialog_title).text)
        // Dismissing first keeps the dialog from sitting over the filter and finder taps that
        // follow.
        detail.dismiss(); settle(1)

        // The subject filter slides in from the end.
        root.view<View>(R.id.ivSettings).performClick()
        val drawer = root.view<DrawerLayout>(R.id.drMainMenu)
        // The drawer slides open through a scroller. Stepping the looper in 50 ms steps 40 times
        // (2 seconds) and calling computeScroll each time moves the slide to its end.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); drawer.computeScroll() }
        assertTrue(drawer.isDrawerOpen(GravityCompat.END))

        activity.view<View>(R.id.floatingActionButton).performClick()
        // The finder is a separate activity; the test only checks the started intent's component.
        assertEquals(FinderActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backFromAClassTheFinderOpenedShowsTheEarlierClassAgain() {
        val screen = openClass(1)
        val activity = controller.get()
        fun current() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        // The selected class's name is read before leaving, so it can be compared after Back.
        val name = screen.requireView().view<TextView>(R.id.tvSelector).text.toString()

        // The finder opens a task's class on top of it.
        activity.view<View>(R.id.floatingActionButton).performClick()
        // The started intent is replayed into a real FinderActivity, so the tap below reaches the
        // main activity as it would on a device.
        val finder = Robolectric.buildActivity(FinderActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        finder.view<EditText>(R.id.finder_resource_activity__input__searcher_bar).setText("Sumas")
        // Real time passes before settle runs what is queued; the results only appear after this.
        Thread.sleep(1300); settle()
        // Section 3 holds the activities, after resources, projects and the library; row 0 is the
        // first matching task.
        val tasks = finder.view<RecyclerView>(R.id.finder_resource_activity__recycler_view__results).row(3).view<RecyclerView>(R.id.rvResultSearch)
        tasks.row(0).view<View>(R.id.clase_proyecto_recurso_view__container__resource).performClick()
        settle(3)
        // Opening the task's class puts a different fragment into the container.
        assertTrue(current() !== screen)

        activity.onBackPressed(); settle(3)
        // The same fragment instance must come back, not a new one built for the class.
        assertSame(screen, current())
        assertEquals(name, screen.requireView().view<TextView>(R.id.tvSelector).text.toString())
    }

    @Test
    fun aClassAndAProjectsInformationComeBackWhenTheActivityIsRebuilt() {
        // Row 0 is the class that has the project named below.
        val screen = openClass(0)
        val name = screen.requireView().view<TextView>(R.id.tvSelector).text.toString()
        screen.requireView().view<RecyclerView>(R.id.fragment_projects_smartphone__recycler__ciclos).rowWithText("Números")
            .view<View>(R.id.groupie_item_smartphone_project__img__project_detail).performClick()
        settle(2)

        // As on a rotation: the activity and what it showed are rebuilt from their saved state.
        val activity = controller.recreate().get().also { settle(3) }
        // The project information dialog must be restored by the rebuild itself, with the same
        // project.
        val info = activity.shownDialog<ProjectInformationDialogSmartphone>()
        assertEquals("Números", info.requireView().view<TextView>(R.id.tvProyecto).text)

        // The class screen is back, with its class and each section once; Back reaches the home screen once, then offers to log out.
        info.dismiss(); settle(1)
        val rebuilt = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as SmartphoneClassFragment
        assertEquals(name, rebuilt.requireView().view<TextView>(R.id.tvSelector).text.toString())
        // single asserts that the projects section was restored exactly once, not duplicated by
        // the rebuild.
        rebuilt.childFragmentManager.fragments.filterIsInstance<ProjectsFragmentSmartphone>().single().requireView()
            .view<RecyclerView>(R.id.fragment_projects_smartphone__recycler__ciclos).rowWithText("Números")
        // The first Back returns to the home fragment, proving the restored back stack holds the
        // home screen just once.
        activity.onBackPressed(); settle(3)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is SmartphoneActivityFragment)
        // With nothing left on the back stack, Back shows a GenericDialog instead of closing;
        // shownDialog fails if none is shown.
        activity.onBackPressed(); settle(2)
        activity.shownDialog<GenericDialog>()
    }
}
