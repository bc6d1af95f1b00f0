/*
 * Compound LinearLayout that inflates HorarioDayweekBinding into itself on construction. It shows
 * a text label and switches its look between a selected and an unselected style.
 */
package com.caltenor.multiui.views.tablet.common.schedule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.caltenor.common.extension.getSafeColor
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.HorarioDayweekBinding

class DayWeekView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set in init, so the safe calls below find it non-null once construction ends.
     */
    private var binding: HorarioDayweekBinding? = null

    init {

        val inflater = LayoutInflater.from(getContext())
        binding = HorarioDayweekBinding.inflate(inflater, this, true)
    }

    fun setText(text: String?) {
        binding?.tvDay?.text = text
    }

    /**
     * Only swaps the background drawable and the text colour. super.setSelected is not called, so
     * isSelected and the view's drawable state stay unchanged.
     */
    override fun setSelected(selected: Boolean) {
        if (selected) {
            binding?.ivBackground?.setBackgroundResource(R.drawable.btn_secundario)
            binding?.tvDay?.setTextColor(context.getSafeColor(R.color.kinder_schedule_week_day_selected))
        } else {
            binding?.ivBackground?.setBackgroundResource(R.drawable.btn_dia_calendario)
            binding?.tvDay?.setTextColor(context.getSafeColor(R.color.kinder_schedule_week_day_unselected))
        }
    }
}
