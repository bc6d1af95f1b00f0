/*
 * Date pattern for row labels and divisor for alternating row colors.
 */
package com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.adapter

const val DATE_FORMAT = "dd-MM-yy"
const val REST_OF_THE_DIVISION = 2
