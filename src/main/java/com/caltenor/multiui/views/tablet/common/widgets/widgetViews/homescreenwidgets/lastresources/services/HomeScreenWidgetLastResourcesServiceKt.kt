/*
 * Holds the four-row cap that the resources widget's getCount enforces.
 */
@file:JvmName("HomeScreenWidgetLastResourcesServiceKt")

package com.caltenor.multiui.views.tablet.common.widgets.widgetViews.homescreenwidgets.lastresources.services

const val LIMIT_SIZE_LIST = 4
