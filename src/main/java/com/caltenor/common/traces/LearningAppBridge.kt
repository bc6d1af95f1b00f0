/*
 * String constants: an attribute key, two Tincan activity type identifiers, and a readable label
 * for each.
 */
package com.caltenor.common.traces

const val ATTRIBUTE_ACTIVITY_TYPE = "TYPE"
const val TINCAN_GLOBAL_ACTIVITY = "tincanGlobalActivity"
const val TINCAN_GLOBAL_ACTIVITY_TEXT = "Tincan Global Activity"
const val TINCAN_ONLY_PROGRESS = "tincanOnlyProgressActivity"
const val TINCAN_ONLY_PROGRESS_TEXT = "Tincan Only Progress"
