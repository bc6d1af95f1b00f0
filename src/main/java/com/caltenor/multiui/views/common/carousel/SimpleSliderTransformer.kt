package com.caltenor.multiui.views.common.carousel

/**
 * Message text for a minScale outside the 0.0 to 1.0 range.
 */
const val MIN_SCALE_RANGE_ERROR = "El valor de minScale debe estar entre 1,0 y 0,0"
const val UNSELECTED_ITEM_ALPHA_RANGE_ERROR = "El valor de unSelectedItemAlpha debe estar entre 1.0 y 0.0"
