/*
 * Declares three package-level constants for code in this view package.
 */
package com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.view

const val TIME_TO_WAIT = 1000L
const val DELAY_MILLIS = 300
const val DEFAULT_FACTOR = 2
