/*
 * Shows an anchored popup that reports to its listener only when three buttons are held down at
 * the same time. showPopup has to run first: it inflates a fresh binding, sizes and places the
 * window, fills the texts and wires the touch handlers. Each handler sets its button's flag on
 * press and clears it on release. Once all three flags are true together, checkIfButtonsClicked
 * calls onThreeButtonsClicked and closes the popup. Closing by any route drops the binding and
 * resets the flags for the next showPopup.
 */
package com.caltenor.multiui.views.tablet.common.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.PopupSecurityKinderConfigBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.PopupWindowSecurityKinderConfigInterface

class PopupWindowSecurityKinderConfig
(private val listener: PopupWindowSecurityKinderConfigInterface) : PopupWindow() {

    // Non-null only between showPopup and dismissal; initValues and initListeners reach it through
    // safe calls, so they change nothing when no popup is shown.
    var binding: PopupSecurityKinderConfigBinding? = null
    // Each flag is true only while its button is pressed, so the three are true together only
    // during an overlapping hold, never after three separate taps.
    private var leftBtnClicked = false
    private var midBtnClicked = false
    private var rightBtnClicked = false


    // Runs on every press. On the press that completes the set, for example right going down while
    // left and mid are still held, it notifies the listener and closes the popup, whose dismiss
    // listener then clears the flags.
    private fun checkIfButtonsClicked(){
        if(leftBtnClicked && rightBtnClicked && midBtnClicked) {
            listener.onThreeButtonsClicked()
            dismiss()
        }
    }

    private fun initValues() {
        val ml = LanguageManager.sharedInstance()
        binding?.popupSecurityKinderConfigLabelTitle?.text =
            ml.localize(R.string.dialog_security_kinder_config_title)
        binding?.popupSecurityKinderConfigLabelMessage?.text =
            ml.localize(R.string.dialog_security_kinder_config_message)

    }

    private fun initListeners() {
        // Returning true for ACTION_DOWN keeps the later events of this touch on the button, so
        // its ACTION_UP comes back to clear the flag; any other action, ACTION_CANCEL included,
        // returns false and leaves the flag as it is.
        binding?.popupSecurityKinderConfigBtnLeftButton?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    leftBtnClicked = true
                    // The check runs before the pressed background is set; the background calls
                    // use v directly, not binding, which the dismissal may already have cleared.
                    checkIfButtonsClicked()
                    v.performClick()
                    v.setBackgroundResource(R.drawable.background_left_menu_button)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    leftBtnClicked = false
                    v.setBackgroundResource(R.drawable.bg_circle)
                    true
                }
                else -> false
            }
        }

        // Same press and release handling as the left button, here and for the right button, each
        // with its own flag.
        binding?.popupSecurityKinderConfigBtnMidButton?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    midBtnClicked = true
                    checkIfButtonsClicked()
                    v.performClick()
                    v.setBackgroundResource(R.drawable.background_left_menu_button)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    midBtnClicked = false
                    v.setBackgroundResource(R.drawable.bg_circle)
                    true
                }
                else -> false
            }
        }

        binding?.popupSecurityKinderConfigBtnRightButton?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    rightBtnClicked = true
                    checkIfButtonsClicked()
                    v.performClick()
                    v.setBackgroundResource(R.drawable.background_left_menu_button)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    rightBtnClicked = false
                    v.setBackgroundResource(R.drawable.bg_circle)
                    true
                }
                else -> false
            }
        }

        // Resets state on every dismissal, including a close by outside touch or Back, so a popup
        // shown again needs all three buttons pressed anew.
        setOnDismissListener {
            binding = null
            leftBtnClicked = false
            midBtnClicked = false
            rightBtnClicked = false
        }
    }


    fun showPopup(anchor: View, layoutInflater: LayoutInflater) {
        val context = anchor.context ?: return
        // Dimensions come back in pixels; the x offset is negated below so the popup opens shifted
        // left of the anchor, and toInt drops any fraction.
        val xOffset = context.resources.getDimension(R.dimen.dp286)
        val yOffset = context.resources.getDimension(R.dimen.dp4)
        val binding: PopupSecurityKinderConfigBinding = PopupSecurityKinderConfigBinding.inflate(layoutInflater)
        this.binding = binding
        contentView = binding.root
        setWidth(context.resources.getDimension(R.dimen.dp350).toInt())
        setHeight(context.resources.getDimension(R.dimen.dp230).toInt())
        // Being focusable with a background drawable set lets the window take input and close on
        // an outside touch or Back.
        isFocusable = true
        setBackgroundDrawable(ContextCompat.getDrawable(context,R.color.transparent))
        // Texts and listeners are applied only after this.binding is assigned, because both read
        // the view through it.
        initValues()
        initListeners()
        showAsDropDown(anchor, -xOffset.toInt(), yOffset.toInt(),Gravity.TOP)
    }
}
