package com.caltenor.multiui.views.common.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * File-private Float constant; nothing outside this file can read it.
 */
private const val MAX_DRAG_VALUE = 20.0F

/**
 * Holds the login carousel's ViewPager2 as its first child and gives its pages a transformer.
 * Touches on the container outside the pager are turned into fake drags of the pager.
 */
class FinitePagerContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var viewPager: ViewPager2
    private var lastPosition = 0f

    init {
        // The side pages are drawn outside the pager's own bounds.
        clipChildren = false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewPager = getChildAt(0) as? ViewPager2
            ?: throw IllegalStateException("The first child of FinitePagerContainer must be a ViewPager2")
        viewPager.clipChildren = false
    }

    /**
     * Installs a [SimpleSliderTransformer] on the pager: unselected pages are rotated by
     * [unSelectedItemRotation] degrees, faded to [unSelectedItemAlpha] and scaled down to [minScale].
     */
    fun setSimpleSlider(unSelectedItemRotation: Float, unSelectedItemAlpha: Float, minScale: Float) {
        viewPager.setPageTransformer(
            SimpleSliderTransformer(unSelectedItemRotation, unSelectedItemAlpha, minScale),
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val position = if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) event.x else event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastPosition = position
            MotionEvent.ACTION_MOVE -> {
                val delta = position - lastPosition
                // Small moves are ignored until a drag has started, so a tap stays a tap.
                if (viewPager.isFakeDragging || abs(delta) > MAX_DRAG_VALUE) {
                    if (!viewPager.isFakeDragging) {
                        viewPager.beginFakeDrag()
                    }
                    viewPager.fakeDragBy(delta)
                    lastPosition = position
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (viewPager.isFakeDragging) {
                    viewPager.endFakeDrag()
                }
            }
        }
        return true
    }
}
