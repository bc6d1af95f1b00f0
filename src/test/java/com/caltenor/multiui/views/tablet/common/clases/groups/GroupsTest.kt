/*
 * Covers a class's team activities end to end: a teacher creates one through the form, it is read
 * back from the Firebase realtime database, viewed read-only, printed to a PDF and deleted; a
 * captain tick that is undone must not be saved; and a student lists activities written straight
 * to the database. openGroupsOfFirstClass builds the activity into a shared field that accept,
 * recording and the tests read, so it must run first, and newTeamActivity adds sign-in, the
 * floating button and a typed title. Fragment lookups walk every child manager, because dialogs
 * and the read-only view can be nested.
 */
package com.caltenor.multiui.views.tablet.common.clases.groups

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import org.koin.java.KoinJavaComponent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.adapter.TeamsAdapter
import com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.view.CreateActivityGroupsFragment
import com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.viewmodel.CreateActivitiesGroupsViewModel
import com.caltenor.crono.core.storage.CronoStoragePaths
import com.caltenor.multiui.R
import com.caltenor.multiui.SignedIn
import com.caltenor.multiui.laidOut
import com.caltenor.multiui.row
import com.caltenor.multiui.settle
import com.caltenor.multiui.view
import com.caltenor.multiui.views.tablet.profesor.ProfesorMainActivity
import com.caltenor.multiui.views.tablet.profesor.clases.TeacherClassFragment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-land")
class GroupsTest {

    /**
     * Set only by openGroupsOfFirstClass; reading it earlier, through accept or recording, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: ProfesorMainActivity

    /**
     * Opens the groups tab of the first class through the left menu and returns the class screen's
     * root view, from which the tests later look up the form's controls.
     */
    private fun openGroupsOfFirstClass(): View {
        activity = Robolectric.buildActivity(ProfesorMainActivity::class.java).setup().get().also { settle() }
        activity.view<View>(R.id.buttonMenuLeft).performClick()
        activity.view<TextView>(R.id.fragment_settings__label__classes).performClick()
        activity.view<RecyclerView>(R.id.fragment_settings__recycler_view__classes).row(0).performClick()
        settle(3)
        val root = (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as TeacherClassFragment).requireView()
        root.view<View>(R.id.fragment_clases__label__groups).performClick()
        settle()
        return root
    }

    /**
     * Flattens in pre-order: each fragment is followed by everything in its child manager, to any
     * depth, so a dialog shown from a nested fragment is still found.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** What the realtime-database stand-in holds at a path. */
    private fun stored(path: String): Any? {
        // The listener fills this variable through the closure; if it has not fired by the end of
        // settle(2), or the read is cancelled, null is returned, the same as for an empty path.
        var value: Any? = null
        FirebaseDatabase.getInstance().reference.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            // Read as Any, Firebase hands objects back as Map and arrays as List, which is why
            // callers cast the result that way.
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.getValue(Any::class.java) }
            override fun onCancelled(error: DatabaseError) {}
        })
        settle(2)
        return value
    }

    /** A context whose inflater keeps the check boxes it builds, so they can be read once drawn. */
    private fun recording(boxes: MutableList<CheckBox>): Context = object : ContextWrapper(activity) {
        // A clone bound to this wrapper whose factory2 builds only CheckBox tags itself, recording
        // each one, and returns null for every other tag so that normal inflation proceeds.
        val inflater: LayoutInflater = LayoutInflater.from(activity.applicationContext).cloneInContext(this).apply {
            factory2 = object : LayoutInflater.Factory2 {
                override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                    if (name == "android.widget.CheckBox") CheckBox(context, attrs).also { boxes += it } else null
                override fun onCreateView(name: String, context: Context, attrs: AttributeSet) = onCreateView(null, name, context, attrs)
            }
        }
        // Anything that asks this context for its inflater through getSystemService, as
        // LayoutInflater.from does, gets the recording one; every other service comes from the
        // activity.
        override fun getSystemService(name: String): Any? = if (name == LAYOUT_INFLATER_SERVICE) inflater else super.getSystemService(name)
    }

    /** Accepts the dialog on top, wherever it was shown. */
    private fun accept() {
        settle(2)
        // In the pre-order list the final GenericDialog is taken as the one on top; last() throws
        // if no dialog is shown.
        val dialog = activity.supportFragmentManager.all().filterIsInstance<GenericDialog>().last()
        // The accept button lives in the dialog's own window, so it is found from that window's
        // decor view rather than from the activity's.
        dialog.dialog!!.window!!.decorView.view<View>(R.id.generic_dialog__btn__accept).performClick()
        settle(2)
    }

    /** A teacher's new team activity in the first class, its title typed. */
    private fun newTeamActivity(): View {
        SignedIn.teacher()
        val root = openGroupsOfFirstClass()
        root.view<View>(R.id.fragment_groups__img__floating_button).performClick()
        settle(2)
        root.view<EditText>(R.id.fragment_create_activity_groups__input__activity_info_body_title).setText("Equipos de lectura")
        return root
    }

    @Test
    fun aTeacherCreatesViewsPrintsAndDeletesATeamActivity() {
        val root = newTeamActivity()
        root.view<EditText>(R.id.fragment_create_activity_groups__input__activity_info_body_description).setText("Leer en voz alta")
        val teamCount = root.view<EditText>(R.id.fragment_create_activity_groups__input__create_team_body_title)
        val teams = root.view<RecyclerView>(R.id.fragment_create_activity_groups__recycler_view__teams)
        // More teams than the class's two learners is refused with a notice.
        teamCount.setText("3")
        // The count is submitted with an ENTER key press. With 3 teams for two learners the notice
        // dialog appears, and after it is accepted the team list has no adapter at all.
        teamCount.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        accept()
        assertEquals(null, teams.adapter)
        teamCount.setText("1")
        teamCount.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        settle(2)
        // One team header, both learners, the header of those without a team.
        assertEquals(4, teams.adapter!!.itemCount)
        // Row 0 is the team header, so row 1 is the first learner; ticking it is expected to make
        // that learner the captain.
        teams.row(1).view<CheckBox>(R.id.fragment_create_activity_groups_row__check_box__captain).performClick()
        root.view<View>(R.id.fragment_create_activity_groups__container__button_save).performClick()
        settle(10)
        accept()
        val saved = stored("/school/1501/sharedActivity/class/501/activities/user/70001") as Map<*, *>
        // saved maps each activity key to its data; single() demands exactly one activity and
        // exactly one team, and that team must hold both learners.
        val team = ((saved.values.single() as Map<*, *>)["teams"] as List<*>).single() as Map<*, *>
        assertEquals(2, (team["students"] as List<*>).size)

        // Viewed read-only, then printed: the PDF is written and its rows show the captain's box ticked.
        val list = root.view<RecyclerView>(R.id.fragment_groups__recycler_view__main)
        assertEquals(1, list.adapter!!.itemCount)
        list.row(0).performClick()
        settle(3)
        val view = activity.supportFragmentManager.all().filterIsInstance<CreateActivityGroupsFragment>().single()
        val rows = view.requireView().view<RecyclerView>(R.id.fragment_create_activity_groups__recycler_view__teams)
        // Entries with a positive identification are kept as learners. Since false sorts before
        // true, [false, true] sorted and reversed becomes [true, false], so exactly one captain is
        // required whatever the row order.
        val captains = (rows.adapter as TeamsAdapter).getLearnersListUpdate().filter { it.identification > 0 }.map { it.teamCaptain == true }
        assertEquals(listOf(true, false), captains.sorted().reversed())
        val boxes = mutableListOf<CheckBox>()
        // An off-screen list built with the recording context shares the form's adapter, so the
        // rows the PDF code draws inflate their check boxes into boxes.
        val printedList = RecyclerView(recording(boxes)).apply { layoutManager = LinearLayoutManager(context); laidOut(); adapter = rows.adapter }
        KoinJavaComponent.get<CreateActivitiesGroupsViewModel>(CreateActivitiesGroupsViewModel::class.java).generatePDFFromActivityGroup(activity, "Equipos de lectura", "Leer en voz alta", printedList)
        // captains is still in adapter order here, and the assertion expects boxes, filled as rows
        // are inflated, to follow that same order with matching checked states.
        assertEquals(captains, boxes.map { it.isChecked })
        // File.length() is 0 for a missing file, so this checks both that the PDF named after the
        // title exists and that it has content.
        assertTrue(File(CronoStoragePaths.getPathContentFiles(), "Equipos de lectura.pdf").length() > 0)
        view.requireView().view<View>(R.id.fragment_create_activity_groups__container__button_cancel).performClick()
        settle(3)

        // Deleted after confirming: gone from the list and from the realtime database.
        list.row(0).view<View>(R.id.fragment_groups_main_row__img__delete).performClick()
        // Two dialogs are accepted in turn: first the delete confirmation, then the one the screen
        // shows after it.
        accept()
        accept()
        assertEquals(null, stored("/school/1501/sharedActivity/class/501/activities/user/70001"))
    }

    @Test
    fun aCaptainTickedThenUntickedIsNotSaved() {
        val root = newTeamActivity()
        val teamCount = root.view<EditText>(R.id.fragment_create_activity_groups__input__create_team_body_title)
        teamCount.setText("1")
        teamCount.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        settle(2)
        // The first learner is ticked as captain, then the second, then the second is unticked.
        val teams = root.view<RecyclerView>(R.id.fragment_create_activity_groups__recycler_view__teams)
        // Rows 1 and 2 are the two learners under the single team header, so the second learner is
        // clicked twice.
        for (row in listOf(1, 2, 2)) {
            teams.row(row).view<CheckBox>(R.id.fragment_create_activity_groups_row__check_box__captain).performClick()
            settle(1)
        }
        root.view<View>(R.id.fragment_create_activity_groups__container__button_save).performClick()
        settle(10)
        accept()
        val saved = stored("/school/1501/sharedActivity/class/501/activities/user/70001") as Map<*, *>
        val team = ((saved.values.single() as Map<*, *>)["teams"] as List<*>).single() as Map<*, *>
        // The stored team must carry no captain key at all, although the first learner's tick was
        // never undone directly.
        assertEquals(null, team["captain"])
    }

    @Test
    fun aStudentSeesTheTeamActivitiesHisTeachersShared() {
        // This time the session is a student's, and the database entry below is written before the
        // groups screen opens.
        SignedIn.student(level = 3)
        // As the teacher's device wrote it.
        FirebaseDatabase.getInstance().reference.child("/school/1501/sharedActivity/class/501/activities/user/70001/A1").setValue(mapOf(
            "identifier" to "A1", "idUser" to 70001L, "idClass" to 501L, "date" to 1797465600L, "title" to "Equipos de lectura", "description" to "Leer",
            "teams" to listOf(mapOf("identifier" to "T1", "title" to "Equipo 1", "captain" to 70002L,
                "students" to listOf(mapOf("identification" to 70002L), mapOf("identification" to 70003L))))))
        // The entry written above follows the layout that the first test reads back: an activity
        // keyed under the user path, with teams as a list of maps holding captain and student ids.
        val list = openGroupsOfFirstClass().view<RecyclerView>(R.id.fragment_groups__recycler_view__main)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Equipos de lectura", list.row(0).view<TextView>(R.id.fragment_groups_main_row__label__title).text)
    }
}
