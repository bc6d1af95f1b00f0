/*
 * Chart type selectors for getData and the 8-hour cap used for values and the axis.
 */
@file:JvmName("WidgetConnectionsViewKt")

package com.caltenor.multiui.views.tablet.common.widgets.widgetViews

const val TYPE_CURRENT_WEEK = 0 
const val TYPE_LAST_WEEK = 1 
const val MAX_HOUR_SIZE = 8
