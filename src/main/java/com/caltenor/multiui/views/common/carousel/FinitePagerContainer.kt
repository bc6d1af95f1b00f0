package com.caltenor.multiui.views.common.carousel

/**
 * File-private Float constant; nothing outside this file can read it.
 */
private const val MAX_DRAG_VALUE = 20.0F
