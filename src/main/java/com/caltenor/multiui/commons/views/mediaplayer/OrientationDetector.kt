package com.caltenor.multiui.commons.views.mediaplayer

/**
 * File-private threshold, readable only by code in this file.
 */
private const val HOLDING_THRESHOLD = 1500
