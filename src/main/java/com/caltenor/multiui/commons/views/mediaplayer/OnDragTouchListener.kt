package com.caltenor.multiui.commons.views.mediaplayer

/**
 * Index constants for a bounds array; BOUNDS_SIZE gives its length, four.
 */
const val BOUNDS_START_POSITION = 0
const val BOUNDS_TOP_POSITION = 1
const val BOUNDS_END_POSITION = 2
const val BOUNDS_BOTTOM_POSITION = 3
const val BOUNDS_SIZE = 4
