/*
 * Home-screen widget provider that lists recently visited resources on tablets and opens the
 * tapped one. onUpdate and initListViewValues set up each instance as in the activities widget. On
 * tablets they bind the list to HomeScreenWidgetLastResourcesService, and elsewhere they show an
 * unavailable panel. onReceive acts only on row-click broadcasts. With a session and secure
 * preferences it opens ResourcesViewActivity with the resource. Otherwise it saves the id through
 * GetSharedPreference and starts LoginActivity.
 */
package com.caltenor.multiui.views.tablet.common.widgets.widgetViews.homescreenwidgets.lastresources

import com.caltenor.multiui.managers.preferences.GetSharedPreference
import org.koin.java.KoinJavaComponent
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.widget.RemoteViews
import com.caltenor.common.extension.isTablet
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.views.common.login.presentation.ui.LoginActivity
import com.caltenor.multiui.views.tablet.common.webviews.ResourcesViewActivity
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.homescreenwidgets.lastresources.services.HomeScreenWidgetLastResourcesService

class HomeScreenWidgetLastResources: AppWidgetProvider() {

    companion object {
        const val ON_CLICK_IN_ROW = "ROW_CLICK"
        /**
         * Extra key for the tapped resource's id; a missing extra reads as 0.
         */
        const val RESOURCE_IDENTIFICATION = "RESOURCE_IDENTIFICATION"
    }

    /**
     * One pass per id. All ids share one PendingIntent because the intent and request code 0 are
     * identical each time.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.let {
            for(appWidgetId in it) {
                val remoteViewsResources = RemoteViews(context.packageName, R.layout.home_screen_widget_last_resources)
                initListViewValues(context, appWidgetId, remoteViewsResources)
                val viewIntent = Intent(context, HomeScreenWidgetLastResources::class.java)
                viewIntent.action = ON_CLICK_IN_ROW
                // Template for row clicks; must stay mutable so the rows can fill in their extras
                val taskIntent = PendingIntent.getBroadcast(context, 0, viewIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                remoteViewsResources.setPendingIntentTemplate(R.id.home_screen_widget_last_resource__list_view__resources, taskIntent)
                // Asks the list's service to reload its rows, so the newest visits appear.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.home_screen_widget_last_resource__list_view__resources)
                appWidgetManager.updateAppWidget(appWidgetId, remoteViewsResources)
            }
        }
    }

    /**
     * The empty view decides which container replaces an empty list: the empty message on tablets,
     * the unavailable panel otherwise.
     */
    private fun initListViewValues(context: Context, appWidgetId: Int, remoteViews: RemoteViews) {
        if(context.isTablet()) {
            remoteViews.setViewVisibility(R.id.home_screen_widget_last_resource__container__empty_resources, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.home_screen_widget_last_resource__container__unavailable, View.GONE)
            remoteViews.setEmptyView(R.id.home_screen_widget_last_resource__list_view__resources, R.id.home_screen_widget_last_resource__container__empty_resources)
            val adapterIntent = Intent(context, HomeScreenWidgetLastResourcesService::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // Unique data so each widget instance gets its own adapter
                data = Uri.parse(this.toUri(Intent.URI_INTENT_SCHEME))
            }
            remoteViews.setRemoteAdapter(R.id.home_screen_widget_last_resource__list_view__resources, adapterIntent)
        } else {
            // The widget is not available on phones
            remoteViews.setViewVisibility(R.id.home_screen_widget_last_resource__container__empty_resources, View.GONE)
            remoteViews.setViewVisibility(R.id.home_screen_widget_last_resource__container__unavailable, View.VISIBLE)
            remoteViews.setEmptyView(R.id.home_screen_widget_last_resource__list_view__resources, R.id.home_screen_widget_last_resource__container__unavailable)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions skip straight to super at the end.
        if (HomeScreenWidgetLastResources.ON_CLICK_IN_ROW == intent.action) {
            // The elvis below applies to this whole let. The inner let yields Unit after starting
            // the activity, or null when securePreferences is null. That null falls through to the
            // login path, just as a null session does.
            CronoSessionManager.sharedInstance().currentSession?.let {
                UnoiApplication.securePreferences?.let {
                    // With no extra the id is 0, and the lookup still runs with it.
                    val resourceID = intent.getLongExtra(RESOURCE_IDENTIFICATION, 0L)
                    val resource = CronoContent.sharedInstance().getResource(resourceID)
                    val mainIntent = Intent(context, ResourcesViewActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // The cast to a nullable Parcelable lets a null lookup result pass into
                        // the extra.
                        putExtra("ARG_RESOURCE", resource as Parcelable?)
                    }
                    context.startActivity(mainIntent)
                }
            } ?: kotlin.run {
                // No session or no secure preferences: go to login; the main screen opens the
                // resource once the user is signed in again.
                KoinJavaComponent.get<GetSharedPreference>(GetSharedPreference::class.java).run {
                    saveIsFromWidget(true)
                    saveIdResource(intent.getLongExtra(RESOURCE_IDENTIFICATION, 0L))
                }
                val mainIntent = Intent(context, LoginActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                context.startActivity(mainIntent)
            }
        }
        // This runs after the click handling for every action, so update, delete and enable
        // broadcasts still reach the base dispatch.
        super.onReceive(context, intent)
    }
}
