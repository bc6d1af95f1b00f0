/*
 * Holds one entry for a list of recently visited resources: id, title, type label and icon, all
 * nullable.
 */
package com.caltenor.multiui.views.tablet.common.widgets.widgetViews.homescreenwidgets

import android.graphics.Bitmap

data class LastResourceVisited (
        val resourceId: Long?,
        val resourceTitleLabel: String?,
        val resourceTypeLabel: String?,
        val resourceIconImg: Bitmap?
)
