/*
 * Receives a new screen orientation constant together with the direction that produced it.
 */
package com.caltenor.multiui.commons.views.mediaplayer

@Suppress("unused")
interface IOrientationChangeListener {
    fun onOrientationChanged(screenOrientation: Int, direction: OrientationDetector.Direction)
}
