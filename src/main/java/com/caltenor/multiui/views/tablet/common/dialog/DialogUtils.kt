/*
 * Shows a long, centered toast whose custom view holds a message and an icon chosen by ToastType,
 * and can cancel the most recent one. showToast replaces the stored toast on each call, so
 * hideToast only reaches the last toast shown.
 */
package com.caltenor.multiui.views.tablet.common.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.MessageDialogBinding

object DialogUtils {

    /**
     * Holds only the latest toast; earlier ones are no longer referenced here.
     */
    private var toast: Toast? = null

    @JvmStatic
    fun showToast(context: Context, message: String?, toastType: ToastType) {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogBinding = MessageDialogBinding.inflate(inflater)
        dialogBinding.tvMessage.text = message
        // Info and Warning have their own icons; Error takes the last branch and gets the error
        // icon.
        when (toastType) {
            ToastType.Info -> dialogBinding.ivAlert.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.toast_info_icon))
            ToastType.Warning -> dialogBinding.ivAlert.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.toast_waring_icon))
            else -> dialogBinding.ivAlert.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.toast_error_icon))
        }
        toast = Toast(context)
        toast?.run {
            setGravity(Gravity.CENTER, 0, 0)
            duration = Toast.LENGTH_LONG
            view = dialogBinding.messageDialog
            show()
        }
    }

    /**
     * Does nothing when no toast has been shown yet.
     */
    fun hideToast() {
        toast?.run {
            try {
                // Any exception from cancel is printed and not rethrown to the caller.
                cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    enum class ToastType {
        Info,
        Warning,
        Error
    }
}
