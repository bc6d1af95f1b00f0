/*
 * A check-style button view that inflates its own layout of check image, optional icon and label,
 * and toggles a checked state when clicked. Clicks reach onClick through the listener it registers
 * on itself. onClick changes the state, then calls the caller's click listener, then the
 * checked-change listener. When the button belongs to a LayRadioGroup, checking goes through the
 * group, which picks the checked child and sets each button's look through putAsChecked.
 */
package com.caltenor.multiui.commons.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.caltenor.common.extension.getSafeColor
import com.caltenor.multiui.R

class LayRadioCheckButton : FrameLayout, View.OnClickListener {
    open var label: TextView? = null
        private set
    var isChecked = false
        private set
    private var listener: OnClickListener? = null
    private var occl: OnCheckedChangeListener? = null
    private var ivCheck: ImageView? = null
    private var flIcon: FrameLayout? = null
    private var ivIcon: ImageView? = null
    /**
     * The group that decides checking; it stays null for a button used alone and is set by the
     * group's addView overloads.
     */
    private var lrg: LayRadioGroup? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // This is inflated with this view as root, so the check image, icon frame and label become
        // children of this FrameLayout.
        val view =  LayoutInflater.from(context).inflate(R.layout.lay_gen_radiobutton, this)
        ivCheck = view.findViewById(R.id.ivCheck)
        flIcon = view.findViewById(R.id.flIcon)
        ivIcon = view.findViewById(R.id.ivIcon)
        label = view.findViewById(R.id.tvLabel)
        var check: Drawable? = null
        var text: String? = null
        var icon: Drawable? = null
        var editStyle = 0
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LayRadioCheckButton)
            try {
                // Each attribute is read in its own try, so one failing read leaves the other
                // attributes and the defaults in place; the array is recycled in finally either
                // way.
                try {
                    check = typedArray.getDrawable(R.styleable.LayRadioCheckButton_check)
                } catch (ignore: Exception) {
                }
                try {
                    icon = typedArray.getDrawable(R.styleable.LayRadioCheckButton_icon)
                } catch (ignore: Exception) {
                }
                try {
                    text = typedArray.getString(R.styleable.LayRadioCheckButton_text)
                } catch (ignore: Exception) {
                }
                try {
                    editStyle = typedArray.getResourceId(R.styleable.LayRadioCheckButton_editStyle, 0)
                } catch (ignore: Exception) {
                }
            } finally {
                typedArray.recycle()
            }
        }
        if (check != null) {
            ivCheck?.setImageDrawable(check)
        } else {
            ivCheck?.setImageResource(R.drawable.rgs_channel_rb)
        }
        if (icon != null) {
            ivIcon?.setImageDrawable(icon)
        } else {
            // Without an icon, the whole icon frame is hidden, not just the image.
            flIcon?.visibility = View.GONE
        }
        text?.let { label?.text = it } ?: label?.setText("")
        label?.setTextAppearance(context, editStyle)
        // This calls the super version because this class's setOnClickListener only stores the
        // caller's listener, which keeps onClick as the one real click handler.
        super.setOnClickListener(this)
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        this.listener = listener
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        occl = listener
    }

    fun setChecked(checked: Boolean) {
        // With a group, the group checks this button and the argument is not passed on; only a
        // standalone button is set to the given value.
        lrg?.onChecked(this) ?: putAsChecked(checked)
    }

    /**
     * This sets state and look only, without consulting the group, which is why the group calls it
     * instead of setChecked.
     */
    open fun putAsChecked(checked: Boolean) {
        isChecked = checked
        ivCheck?.isSelected = checked
        if (checked) label?.setTextColor(context.getSafeColor(R.color.black))
        else label?.setTextColor(context.getSafeColor(R.color.gray))
    }

    fun setIcon(resId: Int) {
        // Any id below 1, such as 0, hides the icon frame.
        if (resId < 1) {
            flIcon?.visibility = View.GONE
        } else {
            flIcon?.visibility = View.VISIBLE
            ivIcon?.setImageResource(resId)
        }
    }

    open fun setLayRadioGroup(lrg: LayRadioGroup?) {
        isSelected = false
        this.lrg = lrg
    }

    override fun onClick(v: View) {
        setChecked(!isChecked)
        listener?.onClick(v)
        // This reports isChecked as it stands after setChecked, so in a group a click on the
        // already checked button reports true again.
        occl?.onCheckedChanged(this, isChecked)
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(view: LayRadioCheckButton?, isChecked: Boolean)
    }
}
