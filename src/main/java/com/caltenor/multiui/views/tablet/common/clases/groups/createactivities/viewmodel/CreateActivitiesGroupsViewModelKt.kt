/*
 * Zero used as layout origin and starting height for PDF rows.
 */
package com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.viewmodel

const val DEFAULT_VALUE = 0
