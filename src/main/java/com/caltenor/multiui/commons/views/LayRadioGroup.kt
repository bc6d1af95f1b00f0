/*
 * A vertical LinearLayout that checks one LayRadioCheckButton child at a time through onChecked
 * and tracks that child by index. Its addView overloads link each button to the group. A button's
 * click or setChecked then calls back into onChecked, which unchecks the old child and checks the
 * new one.
 */
package com.caltenor.multiui.commons.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class LayRadioGroup : LinearLayout {
    private var checkedRadioButtonIndex = 0
    private var style = 0

    constructor(context: Context?) : super(context) {
        init(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    fun applyStyle(style: Int) {
        if (this.style == style) return
        this.style = style
        putStyle(style)
    }

    private fun init(attrs: AttributeSet?) {
        orientation = VERTICAL
        // -1 means no child is checked yet.
        checkedRadioButtonIndex = -1
    }

    fun addView(lrb: LayRadioCheckButton) {
        // The button gets the group before it is added, so its clicks route here from the start.
        lrb.setLayRadioGroup(this)
        super.addView(lrb)
    }

    fun addView(lrb: LayRadioCheckButton, index: Int) {
        lrb.setLayRadioGroup(this)
        super.addView(lrb, index)
    }

    fun addView(lrb: LayRadioCheckButton, layoutParams: LinearLayout.LayoutParams?) {
        lrb.setLayRadioGroup(this)
        super.addView(lrb, layoutParams)
    }

    fun addView(lrb: LayRadioCheckButton, width: Int, height: Int) {
        lrb.setLayRadioGroup(this)
        super.addView(lrb, width, height)
    }

    fun addView(lrb: LayRadioCheckButton, index: Int, layoutParams: LinearLayout.LayoutParams?) {
        lrb.setLayRadioGroup(this)
        super.addView(lrb, index, layoutParams)
    }

    fun onChecked(selectedLRB: LayRadioCheckButton) {
        // indexOfChild gives -1 for a view that is not a child, which onChecked treats as invalid
        // and ignores.
        onChecked(indexOfChild(selectedLRB))
    }

    fun onChecked(index: Int) {
        val childCount = childCount
        val incomingIsValidIndex = index > -1 && index < childCount
        val hasNotSelectedRadioButton = checkedRadioButtonIndex < 0
        if (incomingIsValidIndex && hasNotSelectedRadioButton) {
            checkedRadioButtonIndex = index
            // Every child at a checked index is cast to LayRadioCheckButton, so any other view
            // type at that index would throw.
            val lrb = getChildAt(checkedRadioButtonIndex) as LayRadioCheckButton
            lrb.putAsChecked(true)
            return
        }
        // An invalid index, or a valid index that is already checked, changes nothing.
        if (!incomingIsValidIndex || index == checkedRadioButtonIndex) return
        // Example: with child 2 checked, onChecked(0) unchecks child 2, stores 0 and checks child
        // 0.
        var lrb = getChildAt(checkedRadioButtonIndex) as LayRadioCheckButton
        lrb.putAsChecked(false)
        checkedRadioButtonIndex = index
        lrb = getChildAt(checkedRadioButtonIndex) as LayRadioCheckButton
        lrb.putAsChecked(true)
    }

    private fun putStyle(style: Int) {
        //TODO with style
    }
}
