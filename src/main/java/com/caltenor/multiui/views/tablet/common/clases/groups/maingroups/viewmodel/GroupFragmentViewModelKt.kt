/*
 * Fallback class id for when no class is selected.
 */
package com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.viewmodel

const val IDENTIFICATION_EMPTY: Long = 0
