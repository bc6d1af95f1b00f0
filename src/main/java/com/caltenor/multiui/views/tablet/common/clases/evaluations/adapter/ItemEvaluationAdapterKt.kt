/*
 * Placeholder texts that the evaluation row binder shows for counts and scores.
 */
package com.caltenor.multiui.views.tablet.common.clases.evaluations.adapter

internal const val DASH = "-"
internal const val ZERO = "0"
internal const val N_A = "n.a."
