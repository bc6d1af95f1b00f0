/*
 * Turns orientation sensor degrees into one of four directions and reports a screen orientation
 * only after the device has held a direction steadily. enable creates one OrientationEventListener
 * on its first call and reuses it after that. Each reading resets the holding timer when the
 * direction changes and otherwise adds the elapsed time. Past the threshold, the direction is
 * mapped to an ActivityInfo orientation, and the listener is told only when that orientation
 * differs from the last one reported.
 */
package com.caltenor.multiui.commons.views.mediaplayer

import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.SensorManager
import android.view.OrientationEventListener

private const val HOLDING_THRESHOLD = 1500

/**
 * Watches the device's rotation sensor and reports a new screen orientation once the device has
 * been held in a new direction for more than HOLDING_THRESHOLD ms.
 */
class OrientationDetector(private val context: Context) {

    enum class Direction {
        PORTRAIT, REVERSE_PORTRAIT, LANDSCAPE, REVERSE_LANDSCAPE
    }

    private var orientationEventListener: OrientationEventListener? = null
    private var orientationChangeListener: IOrientationChangeListener? = null
    /**
     * Degrees of tolerance on each side of 0, 90, 180 and 270; for example, 350 gives PORTRAIT and
     * 45 gives null.
     */
    private val rotationThreshold = 20
    private var holdingTime = 0L
    private var lastCalcTime = 0L
    private var lastDirection = Direction.PORTRAIT
    private var currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    fun setOrientationChangeListener(listener: IOrientationChangeListener?) {
        orientationChangeListener = listener
    }

    fun enable() {
        val listener = orientationEventListener ?: object : OrientationEventListener(context, SensorManager.SENSOR_DELAY_UI) {
            override fun onOrientationChanged(orientation: Int) {
                // Readings between directions return without touching the timers, so that time is
                // counted once the same direction reads again.
                val direction = calcDirection(orientation) ?: return
                if (direction != lastDirection) {
                    // A new direction starts the holding time again.
                    holdingTime = 0L
                    lastCalcTime = 0L
                    lastDirection = direction
                    return
                }
                val now = System.currentTimeMillis()
                // The first same-direction reading after a reset starts the clock and adds
                // nothing; for example, a change at t=0, then readings at 100 and 1700 ms, reach a
                // holding time of 1600 and report.
                if (lastCalcTime == 0L) {
                    lastCalcTime = now
                }
                holdingTime += now - lastCalcTime
                lastCalcTime = now
                if (holdingTime > HOLDING_THRESHOLD) {
                    val screenOrientation = when (direction) {
                        Direction.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        Direction.REVERSE_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        Direction.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        Direction.REVERSE_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    }
                    // Further readings in the same direction keep adding time but stay silent
                    // until a different orientation is reached.
                    if (screenOrientation != currentOrientation) {
                        currentOrientation = screenOrientation
                        orientationChangeListener?.onOrientationChanged(screenOrientation, direction)
                    }
                }
            }
        }.also { orientationEventListener = it }
        listener.enable()
    }

    /**
     * This keeps the listener object and the timer state, so a later enable resumes with the same
     * object.
     */
    fun disable() {
        orientationEventListener?.disable()
    }

    /**
     * The direction the device points to, or null between two directions (more than the
     * rotation threshold away from each).
     */
    private fun calcDirection(orientation: Int): Direction? = when {
        orientation == OrientationEventListener.ORIENTATION_UNKNOWN -> null
        orientation <= rotationThreshold || orientation >= 360 - rotationThreshold -> Direction.PORTRAIT
        Math.abs(orientation - 180) <= rotationThreshold -> Direction.REVERSE_PORTRAIT
        // Readings near 90 map to REVERSE_LANDSCAPE and readings near 270 map to LANDSCAPE.
        Math.abs(orientation - 90) <= rotationThreshold -> Direction.REVERSE_LANDSCAPE
        Math.abs(orientation - 270) <= rotationThreshold -> Direction.LANDSCAPE
        else -> null
    }
}
