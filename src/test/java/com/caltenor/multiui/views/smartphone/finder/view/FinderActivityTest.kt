/*
 * Follows a search in the finder from the main phone screen, with the results grouped in sections,
 * into a task's class and a video's player. The finder is built from the intent the main activity
 * starts, so a tapped result acts on that same main activity. After each change to the text, the
 * test sleeps in real time and then settles before it reads the results.
 */
package com.caltenor.multiui.views.smartphone.finder.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.multiui.R
import com.caltenor.multiui.SignedIn
import com.caltenor.multiui.row
import com.caltenor.multiui.settle
import com.caltenor.multiui.view
import com.caltenor.multiui.views.smartphone.SmartphoneActivity
import com.caltenor.multiui.views.smartphone.clases.SmartphoneClassFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FinderActivityTest {

    @Test
    fun searchShowsResultsByKindAndATaskOpensItsClassAndAVideoPlays() {
        SignedIn.teacher()
        // Settling after setup lets the home screen finish loading before the finder's button is
        // tapped.
        val main = Robolectric.buildActivity(SmartphoneActivity::class.java).setup().get().also { settle() }
        main.view<View>(R.id.floatingActionButton).performClick()
        // Replaying the started intent gives the finder the same launch the app would give it.
        val finder = Robolectric.buildActivity(FinderActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val input = finder.view<EditText>(R.id.finder_resource_activity__input__searcher_bar)
        val sections = finder.view<RecyclerView>(R.id.finder_resource_activity__recycler_view__results)

        // Two letters are not searched.
        input.setText("Su")
        // Real time passes before settle runs the queued search work; a shorter wait could read
        // the list before it updates.
        Thread.sleep(1300); settle()
        // Two letters leave the result list with no sections at all.
        assertEquals(0, sections.adapter!!.itemCount)

        input.setText("Sumas")
        Thread.sleep(1300); settle()
        // Resources, projects, library, activities
        assertEquals(4, sections.adapter!!.itemCount)
        fun hits(section: Int) = sections.row(section).view<RecyclerView>(R.id.rvResultSearch)
        // "Sumas interactivas" among the resources, nothing among projects or the library.
        assertTrue(hits(0).adapter!!.itemCount > 0)
        assertEquals(0, hits(1).adapter!!.itemCount + hits(2).adapter!!.itemCount)
        // Section 3 lists the activities; its first row is the task checked below.
        val task = hits(3).row(0)
        assertEquals("Sumas hasta diez", task.view<TextView>(R.id.tvTitle).text)
        task.view<View>(R.id.clase_proyecto_recurso_view__container__resource).performClick()
        settle(3)
        // Opening a result closes the finder and hands the class to the main activity.
        assertTrue(finder.isFinishing)
        val screen = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as SmartphoneClassFragment
        // The main screen now shows the class of the tapped task.
        assertEquals("1º A", screen.requireView().view<TextView>(R.id.tvSelector).text.toString())

        // A downloaded video among the hits plays in the main screen's floating player.
        val again = Robolectric.buildActivity(FinderActivity::class.java).setup().get()
        again.view<EditText>(R.id.finder_resource_activity__input__searcher_bar).setText("Cuento")
        Thread.sleep(1300); settle()
        val resources = again.view<RecyclerView>(R.id.finder_resource_activity__recycler_view__results).row(0).view<RecyclerView>(R.id.rvResultSearch)
        // "Cuento animado" through its project, its library collection and its task
        assertEquals(3, resources.adapter!!.itemCount)
        resources.row(0).view<View>(R.id.clase_proyecto_recurso_view__container__resource).performClick()
        settle(3)
        assertTrue(again.isFinishing)
        // The video plays in the main screen's floating player, not in a new screen.
        assertEquals(View.VISIBLE, main.view<View>(R.id.video_layout).visibility)
    }
}
