/*
 * Asks the last-resources home-screen widget provider to refresh by broadcasting an app-widget
 * update intent that lists the IDs of every placed instance.
 */
package com.caltenor.multiui.utils

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.homescreenwidgets.lastresources.HomeScreenWidgetLastResources

class WidgetUtils(val context: Context?) {

    fun loadHomeScreenWidgets(){
        val intent = Intent(context, HomeScreenWidgetLastResources::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val ids = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(context?.let { ComponentName(it, HomeScreenWidgetLastResources::class.java) })
        // If no widgets are placed, the ID array is empty and the broadcast is still sent.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        context?.sendBroadcast(intent)
    }

}
