/*
 * Home-screen widget provider that lists recent activities on tablets and opens the tapped one.
 * onUpdate builds each instance's RemoteViews, lets initListViewValues bind the list to
 * HomeScreenWidgetLastActivitiesService or show an unavailable panel, and sets a click template
 * that broadcasts back here. onReceive then logs an analytics event and opens the main screen
 * matching the user's role. updateWidget lets other code refresh every placed instance.
 */
package com.caltenor.multiui.views.tablet.common.widgets.widgetViews.homescreenwidgets.lastresources

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import com.caltenor.common.extension.isTablet
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.AnalyticsManager
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.homescreenwidgets.lastresources.services.HomeScreenWidgetLastActivitiesService
import com.caltenor.multiui.views.tablet.kinder.KinderMainActivity
import com.caltenor.multiui.views.tablet.profesor.ProfesorMainActivity

class HomeScreenWidgetLastActivities : AppWidgetProvider() {

    companion object {
        /**
         * The template intent names this class explicitly, so the same string in the resources
         * provider never reaches this receiver.
         */
        const val ON_CLICK_IN_ROW = "ROW_CLICK"
        /**
         * Extra key onReceive reads the tapped activity's id from; a missing extra reads as -1 and
         * is ignored.
         */
        const val ACTIVITY_IDENTIFICATION = "ACTIVITY_IDENTIFICATION"
        const val EXTRA_ACTIVITY_ID = "EXTRA_ACTIVITY_ID"
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.let {
            for(appWidgetId in it) {
                val remoteViewsActivities = RemoteViews(context.packageName, R.layout.home_screen_widget_last_activities)
                initListViewValues(context, appWidgetId, remoteViewsActivities)
                // Every widget id builds this same intent with request code 0, so all instances
                // share one PendingIntent, which FLAG_UPDATE_CURRENT refreshes instead of
                // duplicating.
                val viewIntent = Intent(context, HomeScreenWidgetLastActivities::class.java)
                viewIntent.action = ON_CLICK_IN_ROW
                // Template for row clicks; must stay mutable so the rows can fill in their extras
                val taskIntent = PendingIntent.getBroadcast(context, 0, viewIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                remoteViewsActivities.setPendingIntentTemplate(R.id.home_screen_widget_last_activities__list_view__activities, taskIntent)
                // Makes the list's service reload its rows, so new visits appear even when the
                // layout is unchanged.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.home_screen_widget_last_activities__list_view__activities)
                appWidgetManager.updateAppWidget(appWidgetId, remoteViewsActivities)
            }
        }
    }

    /**
     * The empty view chosen here decides which container replaces the list when it has no rows.
     */
    private fun initListViewValues(context: Context, appWidgetId: Int, remoteViews: RemoteViews) {
        if(context.isTablet()) {
            remoteViews.setViewVisibility(R.id.home_screen_widget_last_activities__container__empty_activities, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.home_screen_widget_last_activities__container__unavailable, View.GONE)
            remoteViews.setEmptyView(R.id.home_screen_widget_last_activities__list_view__activities, R.id.home_screen_widget_last_activities__container__empty_activities)
            val adapterIntent: Intent = Intent(context, HomeScreenWidgetLastActivitiesService::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // Unique data so each widget instance gets its own adapter
                data = Uri.parse(this.toUri(Intent.URI_INTENT_SCHEME))
            }
            remoteViews.setRemoteAdapter(R.id.home_screen_widget_last_activities__list_view__activities, adapterIntent)
        } else {
            // On non-tablets no adapter is set, so the list stays empty and only the
            // unavailable container shows.
            remoteViews.setViewVisibility(R.id.home_screen_widget_last_activities__container__empty_activities, View.GONE)
            remoteViews.setViewVisibility(R.id.home_screen_widget_last_activities__container__unavailable, View.VISIBLE)
            remoteViews.setEmptyView(R.id.home_screen_widget_last_activities__list_view__activities, R.id.home_screen_widget_last_activities__container__unavailable)
        }
    }

    /**
     * super runs first so standard widget broadcasts still reach onUpdate. The action is not
     * checked, so any intent to this receiver that carries the id extra takes the open path.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val taskIdentifier = intent.getLongExtra(ACTIVITY_IDENTIFICATION, -1)
        if(taskIdentifier != -1L) {
            val userLogged = CronoSessionManager.sharedInstance().getUser()
            // Logging happens before the user check, so a tap is counted even when no user is
            // found or the user is neither teacher nor student.
            AnalyticsManager.logCustomEvent(AnalyticsManager.EventType.WIDGET_ACTIVITY,
                    CronoSessionManager.sharedInstance().currentSession.school.country,
                    CronoSessionManager.sharedInstance().currentSession.loggedRole.name)
            userLogged?.let { userAuth ->
                when {
                    userAuth.isTeacher() -> openActivity(context, taskIdentifier, ProfesorMainActivity::class.java)
                    userAuth.isStudent() -> openActivity(context, taskIdentifier, KinderMainActivity::class.java)
                }
            }
        }
    }

    private fun <T> openActivity(context: Context, activityID: Long, activityName: Class<T>) {
        val mainIntent = Intent(context, activityName).apply {
            putExtra(EXTRA_ACTIVITY_ID, activityID)
            // NEW_TASK is required because a receiver's context is not an activity. SINGLE_TOP
            // reuses a main screen already on top instead of stacking a copy.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        context.startActivity(mainIntent)
    }

    /**
     * Sends the standard update broadcast with all ids placed for this provider, which the base
     * onReceive passes to onUpdate.
     */
    fun updateWidget(context: Context) {
        val intent = Intent(context, HomeScreenWidgetLastActivities::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, HomeScreenWidgetLastActivities::class.java))
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        context.sendBroadcast(intent)
    }
}
