/*
 * Default sort positions for dashboard widgets; a widget replaces an existing one with the same
 * order.
 */
@file:JvmName("DashboardKinderViewModelKt")

package com.caltenor.multiui.views.tablet.kinder.dashboard

const val WIDGET_USER_DEFAULT_ORDER = 0
const val WIDGET_NEWS_DEFAULT_ORDER = 1
const val WIDGET_LAST_ACTIVITIES_DEFAULT_ORDER = 2
const val WIDGET_SCHEDULE_DEFAULT_ORDER = 4
