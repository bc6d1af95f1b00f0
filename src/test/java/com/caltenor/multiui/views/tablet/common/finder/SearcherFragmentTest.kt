/*
 * Drives the searcher fragment embedded in the kindergarten main activity for a signed-in student:
 * it types a query, reads the results out of the latest popup window and taps hits. A project hit
 * must replace the container with ClassesKinderFragment, with its class and subject selected; a
 * resource hit must start ResourcesViewActivity. The two extension helpers flatten a view tree in
 * pre-order and pick the first view of a given type from it.
 */
package com.caltenor.multiui.views.tablet.common.finder

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.caltenor.multiui.R
import com.caltenor.multiui.SignedIn
import com.caltenor.multiui.settle
import com.caltenor.multiui.view
import com.caltenor.multiui.views.common.views.VerticalResourceView
import com.caltenor.multiui.views.tablet.common.webviews.ResourcesViewActivity
import com.caltenor.multiui.views.tablet.kinder.KinderMainActivity
import com.caltenor.multiui.views.tablet.kinder.clases.ClassesKinderFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The searcher in the kindergarten toolbar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-land")
class SearcherFragmentTest {

    /**
     * In pre-order a view comes before its descendants; any view that is not a ViewGroup
     * contributes only itself.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } }.orEmpty())

    /**
     * first() throws NoSuchElementException when no view of that type is in the popup.
     */
    private inline fun <reified T : View> View.first(): T = all().filterIsInstance<T>().first()

    @Test
    fun aProjectHitOpensItsClassAndAResourceHitOpensTheResource() {
        SignedIn.student()
        val activity = Robolectric.buildActivity(KinderMainActivity::class.java).setup().get().also { settle() }
        // single() fails if the activity's own fragment manager holds no searcher or more than
        // one.
        val searcher = activity.supportFragmentManager.fragments.filterIsInstance<SearcherFragment>().single().requireView()
        searcher.view<View>(R.id.fragment_searcher__btn__background_open_searcher_icon).performClick()
        val input = searcher.view<EditText>(R.id.fragment_searcher__input__main_bar)
        fun search(text: String): View {
            input.setText(text)
            // Thread.sleep lets real time pass rather than advancing the looper clock; settle
            // follows, and the results are taken from whichever popup window the application
            // showed last.
            Thread.sleep(1300); settle()
            return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        }

        search("Números").first<ProjectSearchItemView>().view<View>(R.id.busqueda_item_view__container__resource).performClick()
        settle(3)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ClassesKinderFragment
        assertEquals("1º A", screen.cronoClassSelected?.name)
        assertEquals("Matemáticas", screen.cronoSubjectSelected?.name)

        search("Sumas").first<VerticalResourceView>().view<View>(R.id.clase_proyecto_recurso_view__container__resource).performClick()
        assertEquals(ResourcesViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
