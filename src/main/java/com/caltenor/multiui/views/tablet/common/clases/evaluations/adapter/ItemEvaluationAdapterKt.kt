package com.caltenor.multiui.views.tablet.common.clases.evaluations.adapter

/**
 * Placeholder texts for evaluation rows lacking a score or comment count.
 */
private const val DASH = "-"
private const val ZERO = "0"
private const val N_A = "n.a."
