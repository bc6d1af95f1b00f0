package com.caltenor.multiui.views.common

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.multiui.R
import com.caltenor.multiui.views.common.menus.settings.MenuSettingsFragment
import com.caltenor.multiui.views.smartphone.SmartphoneActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Small steps the screen tests share: run the main looper, wait for worker threads, reach rows and dialogs. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lets worker threads finish and their results reach the main thread. */
fun waitUntil(condition: () -> Boolean) {
    repeat(400) { idle(); if (condition()) return; Thread.sleep(25) }
    throw AssertionError("condition not met")
}

/** The row at a position, laid out as the list shows it when scrolled there. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1000, 2000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The first row holding a text view with this text. */
fun RecyclerView.rowWithText(text: String): View = (0 until adapter!!.itemCount).asSequence().map { row(it) }.first { it.hasText(text) }

private fun View.hasText(text: String): Boolean =
    (this is TextView && this.text.toString() == text) || (this is ViewGroup && (0 until childCount).any { getChildAt(it).hasText(text) })

/** The one dialog of this type shown by the activity or by any of its fragments. */
inline fun <reified T : DialogFragment> FragmentActivity.shownDialog(): T = allFragments(supportFragmentManager).filterIsInstance<T>().single()

fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

/** The phone's main screen, its settings drawer opened by the settings button. */
fun openPhoneSettings(): SmartphoneActivity {
    val activity = Robolectric.buildActivity(SmartphoneActivity::class.java).setup().get()
    idle()
    activity.requireViewById<View>(R.id.smartphone__img__settings).performClick()
    idle()
    return activity
}

fun FragmentActivity.settingsDrawer() = supportFragmentManager.findFragmentById(R.id.menuSettingsFragment) as MenuSettingsFragment
