/*
 * Shows a toast only while the fragment's activity exists and is not finishing; otherwise the call
 * does nothing.
 */
package com.caltenor.common.extension

import android.widget.Toast
import androidx.fragment.app.Fragment

fun Fragment.showToast(text: String, timeLength: Int = Toast.LENGTH_SHORT) {
    this.activity.getIfActive()?.let {
        Toast.makeText(it, text, timeLength).show()
    }
}
