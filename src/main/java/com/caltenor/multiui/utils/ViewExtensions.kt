/*
 * Extension helpers for views and contexts. Among them are inflating child layouts, building a
 * localized version label, starting the service that reacts to removal from recents, hiding the
 * soft keyboard, and scaling a view in or out from its centre over 200 ms.
 */
package com.caltenor.multiui.utils

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.multiui.R
import com.caltenor.multiui.managers.language.LanguageManager

/**
 * attachToRoot is false, so the parent supplies layout params but the view is not added to it, as
 * RecyclerView adapters require.
 */
fun ViewGroup.inflate(layoutRes: Int): View =
        LayoutInflater.from(context).inflate(layoutRes, this, false)

fun Context.appVersionNumber(): String {
    return LanguageManager.sharedInstance().localize(R.string.VERSION) + " " +
            this.packageManager.getPackageInfo(this.packageName, 0).versionName
}

fun Context.addBehaviorWhenClosingAppFromRecent() {
    // The service has to be running for its onTaskRemoved callback to fire.
    startService(Intent(this, TaskRemoveUtils::class.java))
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // Nothing happens if the input method service is unavailable.
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Grows the view from scale 0 to 1 around its centre and makes it visible as soon as the animation
 * starts.
 */
fun View.showWithScaleAnimation() {
    val fullScale = ScaleAnimation(MIN_PROPORTION, MAX_PROPORTION, // Start X, End X
            MIN_PROPORTION, MAX_PROPORTION, // Start Y, End Y
            Animation.RELATIVE_TO_SELF, FROM_MIDDLE, // X pivot point
            Animation.RELATIVE_TO_SELF, FROM_MIDDLE) // Y pivot point
    fullScale.reset()
    // fillAfter keeps the final scale applied once the animation ends.
    fullScale.fillAfter = true
    fullScale.duration = MIN_DURATION
    fullScale.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            show()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
        }
    })
    // Cancels any running show or hide animation, so a quick toggle starts cleanly from this one.
    clearAnimation()
    startAnimation(fullScale)
}

fun View.hideWithScaleAnimation() {
    val noScale = ScaleAnimation(MAX_PROPORTION, MIN_PROPORTION, // Start X, End X
            MAX_PROPORTION, MIN_PROPORTION, // Start Y, End Y
            Animation.RELATIVE_TO_SELF, FROM_MIDDLE, // X pivot point
            Animation.RELATIVE_TO_SELF, FROM_MIDDLE) // Y pivot point
    noScale.reset()
    noScale.fillAfter = true
    noScale.duration = MIN_DURATION
    noScale.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            // The view is hidden only after it has finished shrinking, so it stays visible during
            // the animation.
            hide()
        }

        override fun onAnimationStart(animation: Animation?) {
        }

    })
    clearAnimation()
    startAnimation(noScale)
}

const val FROM_MIDDLE = 0.5f
const val MIN_PROPORTION = 0.0f
const val MAX_PROPORTION = 1.0f
const val MIN_DURATION = 200L
