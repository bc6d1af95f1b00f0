/*
 * Shows a welcome dialog in which the user picks a number from 6 to 17 on a number picker, then
 * passes that number to a listener when Accept is pressed. onCreateDialog inflates the binding,
 * fills the localized texts and picker bounds, and wires the button. onStart then resizes the
 * window. onDestroy drops the binding. setListener has to be called before Accept is pressed, or
 * the picked value goes nowhere.
 */
package com.caltenor.multiui.views.tablet.common.schedule.dialogs.view

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.DialogWelcomeScheduleBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.Utils

class EventScheduleDialog : DialogFragment() {

    /**
     * Set in onCreateDialog and cleared in onDestroy, so it is null outside that span.
     */
    private var binding: DialogWelcomeScheduleBinding? = null
    /**
     * When null, Accept only dismisses the dialog.
     */
    private var listener: IOnClickAcceptButton? = null

    companion object {
        /**
         * Both bounds are inclusive, so the picker offers twelve values, 6 through 17.
         */
        private const val HOUR_PICKER_MIN_VALUE = 6
        private const val HOUR_PICKER_MAX_VALUE = 17
        /**
         * Given in dp and converted to pixels in onStart; it replaces the width the AlertDialog
         * would pick.
         */
        private const val DIALOG_WINDOW_WIDTH = 740
        fun newInstance(): EventScheduleDialog {
            return EventScheduleDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        binding = DialogWelcomeScheduleBinding.inflate(LayoutInflater.from(context))
        builder.setView(binding?.root)
        // The values and the listener are set up only when inflation produced a binding.
        binding?.let {
            initValues(binding = it)
            initListeners(binding = it)
        }
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onCreateDialog, so the dialog and its window exist at this point; the
        // window is adjusted on every start.
        if (dialog != null) {
            val window = dialog!!.window
            // A transparent drawable removes the default window background, so only the inflated
            // layout's own drawing shows.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val wlp = window?.attributes
            wlp?.width = Utils.getPixelByDpiValue(requireContext(), DIALOG_WINDOW_WIDTH.toFloat())
            wlp?.gravity = Gravity.CENTER_VERTICAL
            // The attributes are assigned back so the changed width and gravity take effect.
            window?.attributes = wlp
        }
    }

    override fun onDestroy() {
        // Clearing the field lets the inflated view tree be released with the fragment.
        binding = null
        super.onDestroy()
    }

    /**
     *@param binding: DialogWelcomeSchedule binding representation.
     */
    private fun initValues(binding: DialogWelcomeScheduleBinding) {
        binding.dialogWelcomeScheduleLabelTitle.text = LanguageManager.sharedInstance().localize(R.string.POPUP_INICIO_TITULO)
        binding.dialogWelcomeScheduleLabelDescription.text = LanguageManager.sharedInstance().localize(R.string.POPUP_INICIO_DETALLE_1)
        binding.dialogWelcomeScheduleLabelQuestion.text = LanguageManager.sharedInstance().localize(R.string.POPUP_INICIO_DETALLE_2)
        binding.dialogWelcomeScheduleBtnAccept.text = LanguageManager.sharedInstance().localize(R.string.ACCEPT)
        binding.dialogWelcomeScheduleNumberPickerWeekDays.maxValue = HOUR_PICKER_MAX_VALUE
        binding.dialogWelcomeScheduleNumberPickerWeekDays.minValue = HOUR_PICKER_MIN_VALUE
        // With wrapping off, scrolling stops at 6 and 17 instead of cycling from 17 back to 6.
        binding.dialogWelcomeScheduleNumberPickerWeekDays.wrapSelectorWheel = false
        // Blocking focus for the picker's children keeps its text field from taking focus, so the
        // value is chosen by scrolling rather than typing.
        binding.dialogWelcomeScheduleNumberPickerWeekDays.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    /**
     *@param binding: DialogWelcomeSchedule binding representation.
     */
    private fun initListeners(binding: DialogWelcomeScheduleBinding) {
        // The dialog is dismissed before the listener runs. The value is read through the captured
        // parameter, which is unaffected by the field being nulled.
        binding.dialogWelcomeScheduleBtnAccept.setOnClickListener {
            dismiss()
            listener?.valueSelected(binding.dialogWelcomeScheduleNumberPickerWeekDays.value)
        }
    }

    fun setListener(listener: IOnClickAcceptButton?) {
        this.listener = listener
    }

    interface IOnClickAcceptButton {
        fun valueSelected(value: Int)
    }
}
