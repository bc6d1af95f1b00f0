/*
 * Drives the kindergarten tablet screen under Robolectric with a signed-in student, in one test
 * that goes from the dashboard through the half-circle menu to the classes, schedule and links
 * screens and then to the locked settings. After each navigating click the shown screen is read
 * back from the fragment container, so every check depends on the steps running in this order on
 * one activity. The settings lock gets raw touch events, because only those let several buttons be
 * held down at once.
 */
package com.caltenor.multiui.views.tablet.kinder

import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.multiui.R
import com.caltenor.multiui.SignedIn
import com.caltenor.multiui.row
import com.caltenor.multiui.settle
import com.caltenor.multiui.view
import com.caltenor.multiui.views.tablet.common.appslinks.AppsLinksFragment
import com.caltenor.multiui.views.tablet.common.schedule.ScheduleFragment
import com.caltenor.multiui.views.tablet.kinder.clases.ClassesKinderFragment
import com.caltenor.multiui.views.tablet.kinder.dashboard.DashboardKinderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-land")
class KinderMainActivityTest {

    /**
     * Sends one touch event of the given action at (1, 1), with down time and event time both the
     * current uptime, and returns whether the view handled it.
     */
    private fun press(button: View, action: Int) =
        button.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1f, 1f, 0))

    @Test
    fun dashboardMenuToClassesScheduleLinksAndTheLockedSettings() {
        SignedIn.student()
        val activity = Robolectric.buildActivity(KinderMainActivity::class.java).setup().get().also { settle() }
        // This is read afresh on each call, since every menu navigation replaces the fragment in
        // the container.
        fun current() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(current() is DashboardKinderFragment)
        // avatar, news, last activities, schedule
        val widgets = activity.view<RecyclerView>(R.id.recyclerWidgetKinder)
        assertEquals(listOf(7, 6, 8, 2), (0 until widgets.adapter!!.itemCount).map { widgets.adapter!!.getItemViewType(it) })

        // The half circle: my classes opens the class submenu, a class its tabs.
        val menu = activity.view<ListView>(R.id.lvMenuItems).apply { measure(0, 0); layout(0, 0, 600, 2000) }
        // childCount counts only the rows laid out in the 600 by 2000 area given above, so that
        // area must be tall enough for all four entries.
        assertEquals(4, menu.childCount)
        menu.getChildAt(0).performClick()
        val classes = activity.view<RecyclerView>(R.id.lvClases)
        assertEquals(2, classes.adapter!!.itemCount)
        // The class is selected through the state button of row 1, not through the row itself, and
        // the check below expects that class to be 2º B.
        classes.row(1).view<View>(R.id.ivCronoClassButtonState).performClick()
        settle(3)
        assertEquals("2º B", (current() as ClassesKinderFragment).cronoClassSelected?.name)

        // Schedule, and back from it; links.
        menu.getChildAt(1).performClick(); settle(2)
        assertTrue(current() is ScheduleFragment)
        current()!!.requireView().view<View>(R.id.fragment_horario__btn__back).performClick(); settle(2)
        assertTrue(current() is DashboardKinderFragment)
        menu.getChildAt(2).performClick(); settle(2)
        assertTrue(current() is AppsLinksFragment)

        // Settings open only while the three buttons are held together: two, then one let go, is not enough.
        activity.view<View>(R.id.layout_toolbar_kinder__img__settings_background).performClick()
        val lock = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val (left, mid, right) = listOf(R.id.popup_security_kinder_config__btn__left_button, R.id.popup_security_kinder_config__btn__mid_button, R.id.popup_security_kinder_config__btn__right_button).map { lock.view<View>(it) }
        val drawer = activity.view<DrawerLayout>(R.id.drMainMenu)
        // Left and mid go down, mid is let up, then right goes down, so at the end only left and
        // right are held.
        press(left, MotionEvent.ACTION_DOWN); press(mid, MotionEvent.ACTION_DOWN); press(mid, MotionEvent.ACTION_UP); press(right, MotionEvent.ACTION_DOWN)
        settle(2)
        assertFalse(drawer.isDrawerOpen(Gravity.END))
        // Pressing mid again means all three are held at once, which is what opens the drawer.
        press(mid, MotionEvent.ACTION_DOWN)
        // The drawer slides in as frames are drawn.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); drawer.computeScroll() }
        // The loop above moves the main looper on 40 times by 50 ms, two seconds in all, and calls
        // computeScroll each time so that the drawer's slide reaches its end before this check.
        assertTrue(drawer.isDrawerOpen(Gravity.END))
    }
}
