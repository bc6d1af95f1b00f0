/*
 * Holds the toast display duration used by the evaluations fragment.
 */
@file:JvmName("EvaluationsFragmentKt")

package com.caltenor.multiui.views.tablet.common.clases.evaluations

const val TOAST_TIME_DURATION: Int = 8000
