@file:JvmName("WidgetLastActivitiesViewKt")

package com.caltenor.multiui.views.tablet.common.widgets.widgetViews

/** Tamaño del array. */
const val ARRAY_SIZE_LIMIT = 5
