/*
 * Opens a teacher's first class from the left menu and checks its tabs: projects with their
 * information dialog and period tracking, activities, evaluations, the library and its folders,
 * and the toolbar class selector. openFirstClass sets the controller and activity fields, and the
 * dialog helper reads them, so each test calls it first. Each dialog is found as the only one of
 * its type, and it is dismissed once its window view is taken, so later lookups meet only the next
 * dialog. Two tests rebuild a view or the whole activity and check that the content comes back.
 */
package com.caltenor.multiui.views.tablet.profesor.clases

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.stats.CronoManagerStats
import com.caltenor.crono.stats.modelCaltenorBI.CronoTrackCaltenorBIAppUsage
import com.caltenor.multiui.R
import com.caltenor.multiui.SignedIn
import com.caltenor.multiui.row
import com.caltenor.multiui.settle
import com.caltenor.multiui.view
import com.caltenor.multiui.views.common.rowWithText
import com.caltenor.multiui.views.tablet.common.SelectorFragment
import com.caltenor.multiui.views.tablet.common.clases.activities.ActivitiesFragment
import com.caltenor.multiui.views.tablet.common.clases.activities.ActivityDetailDialog
import com.caltenor.multiui.views.tablet.common.clases.evaluations.EvaluationDetailDialog
import com.caltenor.multiui.views.tablet.common.clases.library.LibraryFragment
import com.caltenor.multiui.views.tablet.common.clases.projects.ProjectInformationDialog
import com.caltenor.multiui.views.tablet.profesor.ProfesorMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-land")
class ClassTabsTest {

    private lateinit var controller: ActivityController<ProfesorMainActivity>
    /**
     * The dialog helper reads this field, so after a recreate it must be replaced, because the old
     * instance no longer holds the fragments.
     */
    private lateinit var activity: ProfesorMainActivity

    /**
     * The type parameter is reified so the fragment list can be filtered by the dialog's type, and
     * single throws if there is no such dialog or more than one.
     */
    private inline fun <reified T : DialogFragment> dialog(): View {
        settle(2)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<T>().single()
        // The decor view is returned after the dialog has been dismissed, so callers read views of
        // a closed window. Dismissing here keeps later single() lookups, including the one for any
        // DialogFragment, from meeting a leftover dialog.
        return dialog.dialog!!.window!!.decorView.also { dialog.dismiss(); settle(1) }
    }

    /** The first row of a list of grouped rows (projects, task groups) holding the view. */
    private fun RecyclerView.rowWith(id: Int): View =
        (0 until adapter!!.itemCount).map { row(it) }.first { it.findViewById<View>(id) != null }.view(id)

    /** A teacher's first class, opened from the left menu. */
    private fun openFirstClass(): TeacherClassFragment {
        SignedIn.teacher()
        controller = Robolectric.buildActivity(ProfesorMainActivity::class.java).setup()
        activity = controller.get().also { settle() }
        activity.view<View>(R.id.buttonMenuLeft).performClick()
        activity.view<TextView>(R.id.fragment_settings__label__classes).performClick()
        activity.view<RecyclerView>(R.id.fragment_settings__recycler_view__classes).row(0).performClick()
        settle(3)
        // The cast fails the test if choosing the class did not put the class screen into the
        // container.
        return activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as TeacherClassFragment
    }

    @Test
    fun theTabsShowProjectsActivitiesEvaluationsAndLibraryAndTheSelectorChangesClass() {
        val screen = openFirstClass()
        val root = screen.requireView()

        // Projects of the first subject, and a project's information.
        val projects = root.view<RecyclerView>(R.id.fragment_projects__recycler__projects)
        // The first grouped row that holds an options icon is a project header, and that icon
        // opens the information dialog.
        projects.rowWith(R.id.groupie_item_project_header__img__options).performClick()
        assertEquals("Números", dialog<ProjectInformationDialog>().view<TextView>(R.id.tvNameProjectInfo).text)
        // A period's header reports its unfolding when tapped, and nothing when only shown.
        fun periodEvents() = CronoManagerStats.sharedInstance().cronoTrackerCaltenorBI.cronoTrackCaltenorManagerColletiones
            .getCollectionType(1).listTrack.map { (it as CronoTrackCaltenorBIAppUsage).value }.filter { it.contains("Bimestre") }
        // The tracker keeps app-usage events in collection type 1. Only the ones that mention a
        // period are kept, and there must be none before any tap, so just drawing the headers
        // records nothing.
        assertEquals(emptyList<String>(), periodEvents())
        projects.rowWithText("Bimestre 2").performClick()
        // One tap yields exactly one event, and its value names the screen and the unfolded
        // period.
        assertEquals(listOf("ProyectosDeMateria/DespliegueBimestre(Bimestre 2)"), periodEvents())

        // Today's activity and its detail.
        root.view<View>(R.id.tvActividades).performClick(); settle(2)
        // The activity sits in a list nested inside row 1 of the tab's list, so two row lookups
        // are needed.
        root.view<RecyclerView>(R.id.rlActivities).row(1).view<RecyclerView>(R.id.rvChilldren).row(0).performClick()
        assertEquals("Sumas hasta diez", dialog<ActivityDetailDialog>().view<TextView>(R.id.dialog_activity_detail__label__dialog_title).text)

        // Today's evaluation and its grades.
        root.view<View>(R.id.tvEvaluaciones).performClick(); settle(2)
        root.view<RecyclerView>(R.id.rlEvaluations).row(1).view<RecyclerView>(R.id.rvChilldren).row(0).performClick()
        assertEquals(1, dialog<EvaluationDetailDialog>().view<RecyclerView>(R.id.dialog_evaluaciones_detail__list__grades_list).adapter!!.itemCount)

        // The library: "Lecturas" holds a resource and the folder "Diccionarios", which opens.
        root.view<View>(R.id.tvBiblioteca).performClick(); settle(2)
        // This picks position 1 of the half-circle collection list, with id 1 and no row view, as
        // a tap would.
        root.view<ListView>(R.id.fragment_library__container__collections_half_circle).performItemClick(null, 1, 1)
        settle(2)
        val content = root.view<RecyclerView>(R.id.fragment_library__list__collections_list)
        assertEquals(2, content.adapter!!.itemCount)
        // Of the two items, the one with an icon container is taken as the folder. Opening it
        // leaves one item and shows the button back to the parent collection.
        content.rowWith(R.id.clase_proyecto_recurso_view__container__icon).performClick()
        settle(2)
        assertEquals(1, content.adapter!!.itemCount)
        assertEquals(View.VISIBLE, root.view<View>(R.id.fragment_library__img__to_parent_collection_button).visibility)

        // The toolbar selector switches the tabs to the other class.
        activity.supportFragmentManager.fragments.filterIsInstance<SelectorFragment>().single().requireView().performClick()
        settle(2)
        // Only one dialog fragment may be present here, which holds because the helper dismissed
        // each earlier dialog.
        val selection = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        selection.dialog!!.window!!.decorView.view<RecyclerView>(R.id.rvItems).row(1).performClick()
        settle(3)
        val activities = screen.childFragmentManager.fragments.filterIsInstance<ActivitiesFragment>().single()
        // The check asks the activities tab's own fragment, not the class screen, so it shows that
        // the new selection reached the child tabs.
        assertEquals("2º B", activities.getCronoClassSelected()!!.name)
    }

    @Test
    fun theLibraryShowsAllItsCollectionsAgainWhenItsViewIsRebuilt() {
        val screen = openFirstClass()
        screen.requireView().view<View>(R.id.tvBiblioteca).performClick(); settle(2)
        val library = screen.childFragmentManager.fragments.filterIsInstance<LibraryFragment>().single()
        val shown = library.requireView().view<RecyclerView>(R.id.fragment_library__list__collections_list).adapter!!.itemCount
        // The view is destroyed and built again while the fragment lives on, as on a return from the back stack.
        screen.childFragmentManager.beginTransaction().detach(library).commitNow()
        screen.childFragmentManager.beginTransaction().attach(library).commitNow()
        settle(2)
        // The count taken before the rebuild is also held to two, so an empty library cannot pass
        // just by matching itself.
        assertEquals(2, shown)
        assertEquals(shown, library.requireView().view<RecyclerView>(R.id.fragment_library__list__collections_list).adapter!!.itemCount)
    }

    @Test
    fun aProjectsInformationIsShownAgainWhenTheActivityIsRebuilt() {
        openFirstClass().requireView().view<RecyclerView>(R.id.fragment_projects__recycler__projects)
            .rowWith(R.id.groupie_item_project_header__img__options).performClick()
        settle(2)
        // As on a rotation: the activity and the shown dialog are rebuilt from their saved state.
        activity = controller.recreate().get()
        assertEquals("Números", dialog<ProjectInformationDialog>().view<TextView>(R.id.tvNameProjectInfo).text)
    }
}
