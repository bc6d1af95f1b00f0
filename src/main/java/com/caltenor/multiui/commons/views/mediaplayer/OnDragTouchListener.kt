package com.caltenor.multiui.commons.views.mediaplayer

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Index constants for a bounds array; BOUNDS_SIZE gives its length, four.
 */
const val BOUNDS_START_POSITION = 0
const val BOUNDS_TOP_POSITION = 1
const val BOUNDS_END_POSITION = 2
const val BOUNDS_BOTTOM_POSITION = 3
const val BOUNDS_SIZE = 4

/**
 * Set on [handle]: a finger moved over it drags [view] with it, kept inside the bounds of the
 * dragged view's parent. A touch that does not move past the touch slop is a tap and clicks
 * [handle].
 */
class OnDragTouchListener(private val view: View, private val handle: View) : View.OnTouchListener {

    private val touchSlop = ViewConfiguration.get(handle.context).scaledTouchSlop
    private var isDragging = false
    private var downRawX = 0f
    private var downRawY = 0f
    private var dX = 0f
    private var dY = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = false
                downRawX = event.rawX
                downRawY = event.rawY
                dX = view.x - event.rawX
                dY = view.y - event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isDragging && (Math.abs(event.rawX - downRawX) > touchSlop || Math.abs(event.rawY - downRawY) > touchSlop)) {
                    isDragging = true
                }
                if (isDragging) {
                    val bounds = calculateBounds(event)
                    view.x = bounds[BOUNDS_START_POSITION]
                    view.y = bounds[BOUNDS_TOP_POSITION]
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!isDragging) {
                    handle.performClick()
                }
                isDragging = false
            }
            MotionEvent.ACTION_CANCEL -> isDragging = false
            else -> return false
        }
        return true
    }

    /**
     * The dragged view's new start, top, end and bottom for this event, moved back inside the
     * parent where they would leave it (start and top win when the view is larger than the parent).
     */
    private fun calculateBounds(event: MotionEvent): FloatArray {
        val parent = view.parent as? View
        val maxEnd = parent?.width?.toFloat() ?: Float.MAX_VALUE
        val maxBottom = parent?.height?.toFloat() ?: Float.MAX_VALUE
        val bounds = FloatArray(BOUNDS_SIZE)
        bounds[BOUNDS_START_POSITION] = event.rawX + dX
        bounds[BOUNDS_END_POSITION] = bounds[BOUNDS_START_POSITION] + view.width
        if (bounds[BOUNDS_END_POSITION] > maxEnd) {
            bounds[BOUNDS_END_POSITION] = maxEnd
            bounds[BOUNDS_START_POSITION] = maxEnd - view.width
        }
        if (bounds[BOUNDS_START_POSITION] < 0f) {
            bounds[BOUNDS_START_POSITION] = 0f
            bounds[BOUNDS_END_POSITION] = view.width.toFloat()
        }
        bounds[BOUNDS_TOP_POSITION] = event.rawY + dY
        bounds[BOUNDS_BOTTOM_POSITION] = bounds[BOUNDS_TOP_POSITION] + view.height
        if (bounds[BOUNDS_BOTTOM_POSITION] > maxBottom) {
            bounds[BOUNDS_BOTTOM_POSITION] = maxBottom
            bounds[BOUNDS_TOP_POSITION] = maxBottom - view.height
        }
        if (bounds[BOUNDS_TOP_POSITION] < 0f) {
            bounds[BOUNDS_TOP_POSITION] = 0f
            bounds[BOUNDS_BOTTOM_POSITION] = view.height.toFloat()
        }
        return bounds
    }
}
