/*
 * A DialogFragment that shows two usage times from a WidgetTimeProfile, consumed time and local
 * time, each formatted by CalendarUtils.getDayHours, under a localized title and labels.
 * newInstance puts the profile into the arguments under ARG_INFO_TIME. onCreateDialog reads it
 * back into widgetTime before initViews fills the texts, so the profile must be in the arguments
 * before the dialog is built.
 */
package com.caltenor.multiui.views.tablet.common.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.caltenor.common.extension.orZero
import com.caltenor.multiui.R
import com.caltenor.multiui.data.entities.WidgetTimeProfile
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.CalendarUtils

const val ARG_INFO_TIME = "arg_info_time"

class ListDialog : DialogFragment() {

    /**
     * Null when the arguments lack ARG_INFO_TIME; both times then come from orZero on a null
     * value.
     */
    var widgetTime: WidgetTimeProfile? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The arguments Bundle is kept when the fragment is recreated, so reading it here restores
        // the profile after a rotation.
        widgetTime = arguments?.getParcelable(ARG_INFO_TIME)
        return createSimpleDialog()
    }

    private fun createSimpleDialog(): Dialog {
        // Fails with IllegalStateException if the fragment is not attached to an activity when the
        // dialog is built.
        val activity = activity ?: throw IllegalStateException("Activity cannot be null")
        // The view is inflated with a null parent, so the XML root's layout params are not
        // applied; the AlertDialog supplies the container.
        val view = activity.layoutInflater?.inflate(R.layout.dialog_list, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(view)
        initViews(view)

        val dialog = builder.create()
        // The window exists once create returns. Its transparent background leaves only the
        // layout's own background visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    private fun initViews(view: View?) {
        view?.findViewById<TextView>(R.id.txtDialogTitle)?.text =
            LanguageManager.sharedInstance().localize(R.string.widget_user_usage_time)

        view?.findViewById<TextView>(R.id.txtGlobalTimeValue)?.text =
            CalendarUtils.getDayHours(widgetTime?.totalTimeConsumed.orZero())

        view?.findViewById<TextView>(R.id.txtLocalTimeValue)?.text =
            CalendarUtils.getDayHours(widgetTime?.totalLocalTime.orZero())

        view?.findViewById<TextView>(R.id.txtGobalTimeLabel)?.text =
            LanguageManager.sharedInstance().localize(R.string.widget_user_usage_global_time)

        view?.findViewById<TextView>(R.id.txtLocalTimeLabel)?.text =
            LanguageManager.sharedInstance().localize(R.string.widget_user_usage_device_time)
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment ListDialog.
         */
        @JvmStatic
        fun newInstance(param1: WidgetTimeProfile) =
            ListDialog().apply {
                // Passing the profile as a Parcelable in a Bundle keeps it across fragment
                // recreation, which a plain field assignment would not.
                arguments = Bundle().apply {
                    putParcelable(ARG_INFO_TIME, param1)
                }
            }
    }
}
