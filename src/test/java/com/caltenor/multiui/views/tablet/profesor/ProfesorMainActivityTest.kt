package com.caltenor.multiui.views.tablet.profesor

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.multiui.R
import com.caltenor.multiui.SignedIn
import com.caltenor.multiui.laidOut
import com.caltenor.multiui.row
import com.caltenor.multiui.settle
import com.caltenor.multiui.view
import com.caltenor.multiui.views.tablet.common.widgets.adapters.WidgetsAdapter
import com.caltenor.multiui.views.tablet.common.widgets.adapters.WidgetsVisibilityListAdapter
import com.caltenor.multiui.views.tablet.common.dialog.LanguageSelectionDialog
import com.caltenor.multiui.views.tablet.common.dialog.WidgetsVisibilityDialog
import com.caltenor.multiui.views.tablet.common.dialog.ItemSelectionDialog
import com.caltenor.multiui.views.common.shownDialog
import androidx.appcompat.widget.SwitchCompat
import com.caltenor.multiui.views.tablet.profesor.clases.TeacherClassFragment
import com.caltenor.multiui.views.tablet.profesor.dashboard.DashboardProfesorFragment
import com.caltenor.multiui.views.tablet.profesor.dashboard.DashboardProfesorViewModel
import com.caltenor.multiui.managers.preferences.GetSharedPreference
import com.caltenor.multiui.utils.CalendarUtils
import com.caltenor.crono.communication.event.manager.CronoEventBus
import com.caltenor.crono.core.storage.CronoStoragePaths
import com.caltenor.multiui.views.tablet.common.widgets.viewEntity.WidgetViewEntity
import org.json.JSONArray
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-land")
class ProfesorMainActivityTest {

    private fun start(): ProfesorMainActivity {
        SignedIn.teacher()
        return Robolectric.buildActivity(ProfesorMainActivity::class.java).setup().get().also { settle() }
    }

    /** Not drawn: the edit mode's widget animation repeats for ever, and a drawn screen never idles. */
    private fun startUndrawn(): ActivityController<ProfesorMainActivity> {
        SignedIn.teacher()
        return Robolectric.buildActivity(ProfesorMainActivity::class.java).create().start().postCreate(null).resume().also { settle() }
    }

    /** The dashboard's widget list. */
    private fun ProfesorMainActivity.widgets(): RecyclerView =
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as DashboardProfesorFragment).requireView()
            .view(R.id.dashboard_profesor_fragment_new__list__widgets_list)

    /** The types of the widgets shown, in order. */
    private fun WidgetsAdapter.types() = currentList.map { DashboardProfesorViewModel.getWidgetItemViewType(it) }

    @Test
    fun dashboardShowsTheTeachersWidgetsAndTheLeftMenuOpensAClass() {
        val activity = start()
        val adapter = activity.widgets().adapter as WidgetsAdapter
        // user, students, news, last activities, connections, schedule, last resources, then the edit button
        assertEquals(listOf(0, 1, 6, 8, 4, 2, 5, 9), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })

        activity.view<View>(R.id.buttonMenuLeft).performClick()
        activity.view<TextView>(R.id.fragment_settings__label__classes).performClick()
        val classes = activity.view<RecyclerView>(R.id.fragment_settings__recycler_view__classes)
        assertEquals(2, classes.adapter!!.itemCount)
        classes.row(1).performClick()
        settle(2)
        val classScreen = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as TeacherClassFragment
        assertEquals("2º B", classScreen.selectedClass!!.name)
    }

    @Test
    fun editModeMovesHidesAndSavesTheWidgets() {
        val activity = startUndrawn().get()
        val list = activity.widgets()
        val adapter = list.adapter as WidgetsAdapter
        list.row(adapter.itemCount - 1).performClick()
        assertEquals(View.VISIBLE, activity.view<View>(R.id.dashboard_profesor_fragment_new__button__save_order).visibility)
        assertEquals(7, adapter.itemCount)

        adapter.onItemMove(6, 2)
        // The teacher's user and students widgets keep the first two places: a drop there is refused.
        adapter.onItemMove(3, 0)
        settle(2)
        assertEquals(listOf(0, 1, 5, 6, 8, 4, 2), adapter.types())
        activity.view<View>(R.id.dashboard_profesor_fragment_new__button__save_order).performClick()
        settle()
        assertEquals(listOf(0, 1, 5, 6, 8, 4, 2), adapter.types())
        assertEquals(2, KoinJavaComponent.get<GetSharedPreference>(GetSharedPreference::class.java).getWidgetsOrder(SignedIn.TEACHER, 3)[5])

        list.row(adapter.itemCount - 1).performClick()
        list.row(adapter.types().indexOf(6)).view<View>(R.id.item_hide_widget_button__btn__hide_widget_button).performClick()
        settle()
        assertEquals(listOf(0, 1, 5, 8, 4, 2), adapter.types())
        assertEquals(false, KoinJavaComponent.get<GetSharedPreference>(GetSharedPreference::class.java).getWidgetsVisibility(SignedIn.TEACHER, 3)[6])

        // Show or hide: the schedule switched off, the connections off and on again by mistake, the last
        // resources switched off by a tap as it comes into the list shown a row high and scrolled down a
        // row at a time (rows coming in reuse those gone out: this one the user's), and every row scrolled
        // through, so each switch is bound again to other widgets before saving.
        activity.view<View>(R.id.dashboard_profesor_fragment_new__button__edit_visibility).performClick()
        settle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WidgetsVisibilityDialog>().single().requireView()
        val rows = dialog.view<RecyclerView>(R.id.dialog_widgets_visibility__container__information)
        val widgets = (rows.adapter as WidgetsVisibilityListAdapter).currentList.map { it.first }
        fun switch(type: Int) = rows.row(widgets.indexOf(type)).view<SwitchCompat>(R.id.item_list_edit_visibility__switch__visibility_button)
        switch(2).performClick()
        switch(4).performClick()
        switch(4).performClick()
        val rowHigh = rows.row(0).height
        for (position in 0..widgets.indexOf(5)) rows.laidOut(height = rowHigh).scrollToPosition(position)
        val lastResources = rows.laidOut(height = rowHigh).getChildAt(0).view<SwitchCompat>(R.id.item_list_edit_visibility__switch__visibility_button)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { lastResources.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        settle(1)
        (widgets.indices + widgets.indices.reversed()).forEach { rows.row(it) }
        dialog.view<View>(R.id.dialog_widgets_visibility__label__accept).performClick()
        settle()
        assertEquals(listOf(0, 1, 8, 4), adapter.types())
        assertEquals(mapOf(0 to true, 1 to true, 2 to false, 4 to true, 5 to false, 6 to false, 8 to true),
            KoinJavaComponent.get<GetSharedPreference>(GetSharedPreference::class.java).getWidgetsVisibility(SignedIn.TEACHER, 3))
    }

    @Test
    fun aSecondSaveWithAWidgetHiddenKeepsTheOrderAndEverySlotApart() {
        val activity = startUndrawn().get()
        val list = activity.widgets()
        val adapter = list.adapter as WidgetsAdapter
        list.row(adapter.itemCount - 1).performClick()
        adapter.onItemMove(6, 2)
        settle(2)
        activity.view<View>(R.id.dashboard_profesor_fragment_new__button__save_order).performClick()
        settle()

        list.row(adapter.itemCount - 1).performClick()
        list.row(adapter.types().indexOf(6)).view<View>(R.id.item_hide_widget_button__btn__hide_widget_button).performClick()
        settle()
        activity.view<View>(R.id.dashboard_profesor_fragment_new__button__save_order).performClick()
        settle()
        assertEquals(listOf(0, 1, 5, 8, 4, 2), adapter.types())
        val order = KoinJavaComponent.get<GetSharedPreference>(GetSharedPreference::class.java).getWidgetsOrder(SignedIn.TEACHER, 3)
        assertEquals(order.size, order.values.toSet().size)
    }

    @Test
    fun changingTheLanguageRecreatesTheScreenWhileTheDashboardLoadsTheProfileImage() {
        SignedIn.teacher()
        val screen = Robolectric.buildActivity(ProfesorMainActivity::class.java).setup()
        settle()
        // Spanish, Portuguese, English, Spanish and Portuguese again, each on the screen the last change left.
        for (language in listOf(0, 2, 1, 0, 2)) {
            val old = screen.get()
            old.view<View>(R.id.buttonSettings).performClick()
            settle()
            old.view<View>(R.id.rlIMenuRight_idioma).performClick()
            settle()
            val languages = old.shownDialog<LanguageSelectionDialog>().requireDialog()
            // Another language tapped by mistake first.
            languages.requireViewById<RecyclerView>(R.id.rvLanguage).row((language + 1) % 3).performClick()
            languages.requireViewById<RecyclerView>(R.id.rvLanguage).row(language).performClick()
            languages.requireViewById<View>(R.id.btAceptar).performClick()
            // As on a device, where the relaunch comes later, the dashboard's refreshed widgets are drawn
            // first: the user widget's profile image is still loading when the old screen is destroyed.
            old.view<RecyclerView>(R.id.dashboard_profesor_fragment_new__list__widgets_list).run { adapter!!.notifyDataSetChanged(); row(0) }
            settle()

            assertTrue(old.isDestroyed)
            assertFalse(CronoEventBus.isSubscribe(old))
            assertTrue(screen.get().supportFragmentManager.findFragmentById(R.id.fragment_container) is DashboardProfesorFragment)
        }
    }

    @Test
    fun anOpenedResourceIsOnTheLastResourcesWidgetAndReopensWithItsContentAccessRecorded() {
        val activity = start()
        activity.view<View>(R.id.buttonMenuLeft).performClick()
        activity.view<TextView>(R.id.fragment_settings__label__classes).performClick()
        activity.view<RecyclerView>(R.id.fragment_settings__recycler_view__classes).row(0).performClick()
        settle(3)
        val projects = activity.view<RecyclerView>(R.id.fragment_projects__recycler__projects)
        val sheet = (0 until projects.adapter!!.itemCount).first { projects.row(it).findViewById<TextView>(R.id.clase_proyecto_recurso_view__label__title)?.text == "Ficha de números" }
        projects.row(sheet).performClick()

        // Back on the dashboard, the last resources widget lists it and opens it in its project.
        activity.view<View>(R.id.layout_toolbar_teacher__include__user_and_type).performClick()
        settle()
        val widgets = activity.view<RecyclerView>(R.id.dashboard_profesor_fragment_new__list__widgets_list)
        val widget = widgets.row((widgets.adapter as WidgetsAdapter).currentList.indexOfFirst { it is WidgetViewEntity.LastResourceWidget }) as ViewGroup
        val lastResources = widget.view<RecyclerView>(R.id.llRecursos)
        assertEquals(1, lastResources.adapter!!.itemCount)
        // Its tile shows, and no part of the empty state (image, label) lies over it.
        assertTrue(lastResources.isShown && widget.descendants.none { it.isShown && it.id in listOf(R.id.imageView3, R.id.tvLabelVacia) })
        lastResources.row(0).performClick()
        // Each id in its own field: resource, class of the screen it was opened from, project.
        val access = JSONArray(File(CronoStoragePaths.getPathStatCaltenorBIFiles(), "tracks_2.json").readText()).getJSONObject(0)
        assertEquals(listOf("902", "501", "801"), listOf("resource_id", "schoolclass_id", "collection_id").map { access.getString(it) })
    }

    @Test
    fun theConnectionsWidgetLeavesOutTheHoursOfAWeekFromAnEarlierYear() {
        SignedIn.teacher()
        // Last opened a year ago, in the week after this one, with 5 hours on every day.
        val preferences = KoinJavaComponent.get<GetSharedPreference>(GetSharedPreference::class.java)
        preferences.saveWeekOfYear(SignedIn.TEACHER, 3, CalendarUtils.weekOfYear + 1)
        preferences.saveConnectionCurrentWeek(SignedIn.TEACHER, 3, HashMap(CalendarUtils.WEEKDAYS.associateWith { 5f }))
        val activity = Robolectric.buildActivity(ProfesorMainActivity::class.java).setup().get().also { settle() }
        val adapter = activity.view<RecyclerView>(R.id.dashboard_profesor_fragment_new__list__widgets_list).adapter as WidgetsAdapter
        val week = adapter.currentList.filterIsInstance<WidgetViewEntity.ConnectionsWeekWidget>().single().connectionsListActual
        // Only today's connection counts; no other day of this week has hours.
        val today = CalendarUtils.WEEKDAYS[CalendarUtils.getCurrentDayOfWeek()]
        assertEquals(emptyMap<String, Double>(), week.filter { it.key != today && it.value != 0.0 })
    }

    @Test
    fun theWidgetsVisibilityDialogClosesWhenTheActivityIsRebuiltWithoutTheDashboardItReportsTo() {
        val screen = startUndrawn()
        val list = screen.get().widgets()
        list.row(list.adapter!!.itemCount - 1).performClick()
        screen.get().view<View>(R.id.dashboard_profesor_fragment_new__button__edit_visibility).performClick()
        settle()
        // As on a rotation: the activity and the shown dialog are rebuilt from their saved state.
        val activity = screen.recreate().get().also { settle() }
        assertEquals(emptyList<WidgetsVisibilityDialog>(), activity.supportFragmentManager.fragments.filterIsInstance<WidgetsVisibilityDialog>())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is DashboardProfesorFragment)
    }

    @Test
    fun theClassPickerClosesWhenTheActivityIsRebuiltWithoutTheWidgetItReportsTo() {
        val screen = startUndrawn()
        screen.get().widgets().row(1).view<View>(R.id.widget_students_view__container__class_name).performClick()
        settle()
        assertEquals(1, screen.get().supportFragmentManager.fragments.filterIsInstance<ItemSelectionDialog>().size)
        val activity = screen.recreate().get().also { settle() }
        assertEquals(emptyList<ItemSelectionDialog>(), activity.supportFragmentManager.fragments.filterIsInstance<ItemSelectionDialog>())
    }
}
