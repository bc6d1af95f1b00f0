/*
 * Signs in an administrator, opens the synchronisation tree from the settings of the teacher
 * tablet screen, and checks that the texts of its rows include both classes and both subjects.
 */
package com.caltenor.multiui.views.treeSynchro.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.multiui.R
import com.caltenor.multiui.SignedIn
import com.caltenor.multiui.row
import com.caltenor.multiui.settle
import com.caltenor.multiui.view
import com.caltenor.multiui.views.tablet.profesor.ProfesorMainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-land")
class TreeSynchroForAdminTest {

    /**
     * Collects the text of every TextView under the view, depth first and in child order, while
     * any other leaf adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anAdministratorsTreeListsTheSchoolsClasses() {
        SignedIn.admin()
        val activity = Robolectric.buildActivity(ProfesorMainActivity::class.java).setup().get().also { settle() }
        activity.view<View>(R.id.buttonSettings).performClick()
        activity.view<View>(R.id.fragment_settings__container__button_show_synchro_tree).performClick()
        settle(3)
        val tree = activity.view<RecyclerView>(R.id.rlClassContent)
        // Each row is fetched through the row helper and flattened into one list, so a title may
        // sit at any depth within a row.
        val titles = (0 until tree.adapter!!.itemCount).flatMap { texts(tree.row(it)) }
        assertTrue(titles.containsAll(listOf("1º A", "2º B", "Matemáticas", "Ciencias")))
    }
}
