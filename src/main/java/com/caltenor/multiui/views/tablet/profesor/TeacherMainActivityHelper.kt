package com.caltenor.multiui.views.tablet.profesor

/**
 * Shared tag string, so code that looks this transaction up must use this same value.
 */
const val TRANSACTION_TAG = "CLASS"
