/*
 * String markers for a web resource flow, plus a script that creates an unload event and
 * dispatches it on window.
 */
package com.caltenor.common.constants.ui.tablet

const val NO_PARAMETERS = "noParameters"
const val CONTINUE_WITH_PROCESS = "continueWithProcess"
const val CALL_LESSON_FROM_UNIT = "callLessonFromUnit"
const val CALL_UNIT = "callUnit"
const val CRONO_TYPE_RESOURCE_IMAGE = "CronoTypeFormatResourceImage"
const val EMPTY_STRING = ""
/**
 * When evaluated as JavaScript, this fires unload so page handlers for that event run.
 */
const val UNLOAD_EVENT_STRING =
    "var e=document.createEvent('Event'); e.initEvent('unload', true, true); window.dispatchEvent(e);"

const val NO_TINCAN_RESOURCE = "noTincanResource"
