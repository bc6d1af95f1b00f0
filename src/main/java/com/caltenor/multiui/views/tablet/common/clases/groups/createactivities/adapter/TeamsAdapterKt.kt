/*
 * Shared constants: the sentinel identifications, the adapter's view-type codes, and the drag
 * offsets used by onRowMoved.
 */
@file:JvmName("TeamsAdapterKt")

package com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.adapter

const val POSITION_NEGATIVE = -1
const val POSITION_POSITIVE = 0

const val HEADER_ID = -1L
const val EMPTY_ID = -2L

const val TYPE_ITEM = 0
const val TYPE_HEADER = 1
const val TYPE_EMPTY = 2
