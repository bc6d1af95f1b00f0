/*
 * Null-tolerant View helpers for visibility, margins, inflation, toasts and finding the hosting
 * FragmentActivity; calls on a null receiver do nothing or report not visible.
 */
package com.caltenor.common.extension

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity

fun View?.hide () {
    this?.visibility = View.GONE
}

fun View?.show () {
    this?.visibility = View.VISIBLE
}

fun View?.invisible () {
    this?.visibility = View.INVISIBLE
}

val View.layoutInflater: LayoutInflater get() = LayoutInflater.from(context)

/**
 * Follows each ContextWrapper's baseContext until a FragmentActivity appears, returning null once
 * the chain reaches a context that is not a wrapper.
 */
val View.activity: FragmentActivity?
    get() {
        var ctx: Context? = context

        while (ctx is ContextWrapper) {
            if (ctx is FragmentActivity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }

val View?.isVisible get(): Boolean = this?.visibility == View.VISIBLE

/**
 * Sides left out are set to 0, not kept. Views whose layout params are not MarginLayoutParams stay
 * unchanged, and reassigning layoutParams makes the view request a new layout.
 */
fun View?.setMargins (left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    (this?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        setMargins(
            left,
            top,
            right,
            bottom
        )
    }?.also {
        this?.layoutParams = it
    }
}

fun View.showToast(@StringRes textResId: Int, timeLength: Int = Toast.LENGTH_SHORT) {
    context?.let {
        Toast.makeText(it, it.getString(textResId), timeLength).show()
    }

}
