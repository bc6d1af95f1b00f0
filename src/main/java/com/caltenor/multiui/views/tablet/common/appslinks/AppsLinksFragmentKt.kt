/*
 * Column counts for the links grid, chosen by device type in AppsLinksFragment.
 */
package com.caltenor.multiui.views.tablet.common.appslinks

const val ADAPTER_SPAN_COUNT_TABLET = 3
const val ADAPTER_SPAN_COUNT_SMARTPHONE = 2
