/*
 * Saves a schedule before building the teacher main activity, then checks two ways into and out of
 * the schedule screen. The first test shows both events, uses the subject filter dialog to switch
 * one class's subject off and expects that event's parent to be hidden, then taps the other event
 * and follows its popup into TeacherClassFragment with class and subject selected. The second
 * places a lesson on today's weekday and expects the dashboard's schedule widget to list it and to
 * open ScheduleFragment when tapped. Each event's view is looked up by the event's id.
 */
package com.caltenor.multiui.views.tablet.common.schedule

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.multiui.R
import com.caltenor.multiui.SignedIn
import com.caltenor.multiui.model.horario.JSONScheduleEvent
import com.caltenor.multiui.model.horario.Schedule
import com.caltenor.multiui.model.horario.ScheduleManager
import com.caltenor.multiui.row
import com.caltenor.multiui.settle
import com.caltenor.multiui.utils.CalendarUtils
import com.caltenor.multiui.view
import com.caltenor.multiui.views.tablet.common.schedule.dialogs.filterSubjects.ScheduleSubjectsFilterDialog
import com.caltenor.multiui.views.tablet.profesor.ProfesorMainActivity
import com.caltenor.multiui.views.tablet.profesor.clases.TeacherClassFragment
import com.caltenor.multiui.views.tablet.profesor.dashboard.DashboardProfesorFragment
import com.caltenor.multiui.views.tablet.common.widgets.viewEntity.WidgetViewEntity
import com.caltenor.multiui.views.tablet.common.widgets.adapters.WidgetsAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-land")
class ScheduleFragmentTest {

    /**
     * Every event shares the colour and the two 128 fields; only the id, weekday, title, class
     * name, interval text and start and end values differ.
     */
    private fun event(id: Int, day: Int, title: String, className: String, interval: String? = null, start: Long = 32_400_000, end: Long = 36_000_000) =
        JSONScheduleEvent(id, day, 128, start, end, 128, title, "#E53935", className, interval)

    private fun start(vararg events: JSONScheduleEvent): ProfesorMainActivity {
        SignedIn.teacher()
        // The schedule is saved before the activity is built, so it is already in storage when
        // setup() creates the screens.
        ScheduleManager.saveScheduleJSON(RuntimeEnvironment.getApplication(), Schedule().apply { startHour = 8; this.events = arrayListOf(*events) })
        return Robolectric.buildActivity(ProfesorMainActivity::class.java).setup().get().also { settle() }
    }

    @Test
    fun theWeekIsFilteredBySubjectAndAnEventOpensItsClass() {
        val activity = start(event(100, 0, "Matemáticas", "1º A"), event(101, 1, "Ciencias", "2º B"))
        activity.view<View>(R.id.buttonMenuLeft).performClick()
        activity.view<TextView>(R.id.fragment_settings__label__schedule).performClick()
        settle(2)
        val schedule = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ScheduleFragment
        val root = schedule.requireView()
        // The event with id 100 is looked up by that id, so each event is shown as a view that
        // carries its event id.
        assertEquals(View.VISIBLE, root.view<View>(100).visibility)

        // Filter: Ciencias of 2º B off.
        root.view<View>(R.id.llFiltroMaterias).performClick()
        settle(2)
        val filter = activity.supportFragmentManager.fragments.filterIsInstance<ScheduleSubjectsFilterDialog>().single()
        val classRows = filter.dialog!!.window!!.decorView.view<RecyclerView>(R.id.schedule_subjects_filter_dialog__list__class_list)
        // Class row 1 is the second class in the dialog, 2º B, and its subject row 0 is Ciencias;
        // clicking it switches that subject off before the dialog is accepted.
        classRows.row(1).view<RecyclerView>(R.id.llSubjectRecursos).row(0).performClick()
        filter.dialog!!.window!!.decorView.view<View>(R.id.schedule_subjects_filter_dialog__btn__accept).performClick()
        settle(2)
        // Filtering is checked on each event view's parent, not on the event view itself.
        assertEquals(View.VISIBLE, (root.view<View>(100).parent as View).visibility)
        assertEquals(View.GONE, (root.view<View>(101).parent as View).visibility)

        // The event dialog of Matemáticas opens its class on that subject.
        root.view<View>(100).performClick()
        // The tap opens a popup window, and its content area llContenido is what leads to the
        // class.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.view<View>(R.id.llContenido).performClick()
        settle(2)
        val classScreen = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as TeacherClassFragment
        assertEquals("1º A", classScreen.selectedClass!!.name)
        assertEquals("Matemáticas", classScreen.cronoSubjectSelected!!.name)
    }

    @Test
    fun todaysLessonOnTheDashboardOpensTheSchedule() {
        // A lesson saved with its times as text only ("de HH:MM a HH:MM"), ending tonight.
        val activity = start(event(100, CalendarUtils.currentDayOfWeek, "Lengua", "1º A", "de 08:00 a 23:59", 0, 0))
        val dashboard = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as DashboardProfesorFragment
        val widgets = dashboard.requireView().view<RecyclerView>(R.id.dashboard_profesor_fragment_new__list__widgets_list)
        // The schedule widget's position is looked up in the adapter's current list rather than
        // taken as fixed.
        val scheduleWidget = widgets.row((widgets.adapter as WidgetsAdapter).currentList.indexOfFirst { it is WidgetViewEntity.ScheduleWidget })
        val lessons = scheduleWidget.view<RecyclerView>(R.id.widget_schedule_view__list__subjects_list)
        assertEquals("Lengua", lessons.row(0).view<TextView>(R.id.tvNombre).text)
        lessons.row(0).performClick()
        settle(2)
        // Compares the exact class, so a subclass of ScheduleFragment would fail this check.
        assertEquals(ScheduleFragment::class.java, activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.javaClass)
    }
}
