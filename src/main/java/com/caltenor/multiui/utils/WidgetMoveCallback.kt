package com.caltenor.multiui.utils

/**
 * Private to this file; no other file can use these values.
 */
private const val ALLOWED_WIDGET_POSITION_LIMIT = 2
private const val NO_FLAGS_CONSTANT = 0
