package com.caltenor.multiui.views.tablet.profesor.dashboard

/**
 * Default widget positions are zero-based and consecutive, with the edit button last at 7.
 */
const val WIDGET_USER_TEACHER_DEFAULT_ORDER      = 0
const val WIDGET_STUDENT_DEFAULT_ORDER           = 1
const val WIDGET_NEWS_DEFAULT_ORDER              = 2
const val WIDGET_LAST_ACTIVITIES_DEFAULT_ORDER   = 3
const val WIDGET_WEEKCONECTION_DEFAULT_ORDER     = 4
const val WIDGET_SCHEDULE_DEFAULT_ORDER          = 5
const val WIDGET_LAST_RESOURCE_DEFAULT_ORDER     = 6
const val EDIT_BUTTON_DEFAULT_ORDER              = 7
