package com.caltenor.multiui.views.smartphone.clases.activities

/**
 * Both sentinel subject IDs are negative: -1 for default and -2 for evaluable.
 */
const val DEFAULT_SUBJECT_ID = -1L
const val EVALLUABLE_SUBJECT_ID = -2L
