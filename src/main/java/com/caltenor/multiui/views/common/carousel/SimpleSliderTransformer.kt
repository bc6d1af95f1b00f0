package com.caltenor.multiui.views.common.carousel

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.min

/**
 * Message text for a minScale outside the 0.0 to 1.0 range.
 */
const val MIN_SCALE_RANGE_ERROR = "El valor de minScale debe estar entre 1,0 y 0,0"
const val UNSELECTED_ITEM_ALPHA_RANGE_ERROR = "El valor de unSelectedItemAlpha debe estar entre 1.0 y 0.0"

/**
 * Page transformer of the login carousel: the selected page is shown whole, and the pages beside
 * it are rotated by [unSelectedItemRotation] degrees, faded to [unSelectedItemAlpha] and scaled
 * down to [minScale] as they move one page away.
 */
class SimpleSliderTransformer(
    private val unSelectedItemRotation: Float,
    private val unSelectedItemAlpha: Float,
    private val minScale: Float,
) : ViewPager2.PageTransformer {

    init {
        require(minScale in 0f..1f) { MIN_SCALE_RANGE_ERROR }
        require(unSelectedItemAlpha in 0f..1f) { UNSELECTED_ITEM_ALPHA_RANGE_ERROR }
    }

    override fun transformPage(page: View, position: Float) {
        // 0 for the selected page, 1 for a page one step (or more) away.
        val distance = min(abs(position), 1f)
        val scale = 1f - (1f - minScale) * distance
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1f - (1f - unSelectedItemAlpha) * distance
        page.rotationY = unSelectedItemRotation * position.coerceIn(-1f, 1f)
    }
}
