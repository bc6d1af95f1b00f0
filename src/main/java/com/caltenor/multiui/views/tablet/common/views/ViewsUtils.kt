/*
 * Converts and reads sizes using the system's display metrics rather than an Activity's metrics.
 */
package com.caltenor.multiui.views.tablet.common.views

import android.content.res.Resources

class ViewsUtils {
    companion object {
        fun getwidth(): Int {
            return Resources.getSystem().displayMetrics.widthPixels
        }

        fun dpToPx(dp: Int): Float {
            // For example, 10 dp at density 2.0 gives 20f pixels.
            return dp * Resources.getSystem().displayMetrics.density
        }
    }
}
