/*
 * Holds one camera menu entry: an optional drawable plus two Int values.
 */
package com.caltenor.multiui.model

data class MenuCameraItem(
    val drawable: Int?,
    val nameOption: Int,
    val optionLabel: Int
)
