/*
 * Holds one entry for a list of recently visited activities: an id, title and type labels, an icon
 * bitmap, date, subject and color text, all nullable.
 */
package com.caltenor.multiui.views.tablet.common.widgets.widgetViews.homescreenwidgets

import android.graphics.Bitmap

data class LastActivityVisited (val taskId: Long?,
                                val activityTitleLabel: String?,
                                val activityTypeLabel: String?,
                                val activityIconImg: Bitmap?,
                                val activityDate: String?,
                                val activitySubject: String?,
                                val activityColor: String?)
