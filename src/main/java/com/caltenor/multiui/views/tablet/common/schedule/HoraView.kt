/*
 * Compound LinearLayout that inflates HoraBinding into itself during construction and exposes
 * setters for the tvHora text and the ivBackground background.
 */
package com.caltenor.multiui.views.tablet.common.schedule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.caltenor.multiui.databinding.HoraBinding

class HoraView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    private var binding: HoraBinding? = null

    init {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        binding = HoraBinding.inflate(inflater, this, true)
    }


    fun setText(text: String?) {
        binding?.tvHora?.text = text
    }


    /**
     * 0 removes the background, since setBackgroundResource treats it as no resource.
     */
    fun setIvBackgroundResource(resId: Int) {
        binding?.ivBackground?.setBackgroundResource(resId)
    }
}
