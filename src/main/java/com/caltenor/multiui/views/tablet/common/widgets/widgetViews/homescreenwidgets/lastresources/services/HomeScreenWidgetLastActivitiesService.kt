/*
 * Fills a home-screen list widget with rows for recent tasks. onGetViewFactory creates a
 * ListRemoteViewsFactory. Its onDataSetChanged rebuilds the in-memory list from the session user
 * and the content store. getCount and getViewAt then read that list. initListValues fills each
 * row's icon, texts and background color, and a click on a row carries that item's taskId. Only
 * onDataSetChanged fills the list, so the widget has no rows until the platform has called it.
 */
package com.caltenor.multiui.views.tablet.common.widgets.widgetViews.homescreenwidgets.lastresources.services

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.homescreenwidgets.LastActivityVisited
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HomeScreenWidgetLastActivitiesService : RemoteViewsService(){

    class ListRemoteViewsFactory(private val context: Context) : RemoteViewsFactory {

        /**
         * Row data for the widget. It is rebuilt from scratch on every onDataSetChanged and
         * emptied on onDestroy.
         */
        private val lastActivitiesArrayListVisited: ArrayList<LastActivityVisited> =
            ArrayList()

        override fun onCreate() {

        }

        override fun onDestroy() {
            lastActivitiesArrayListVisited.clear()
        }



        override fun getCount(): Int {
            return lastActivitiesArrayListVisited.size
        }



        /**
         * The empty check returns no row instead of indexing into an empty list.
         */
        override fun getViewAt(position: Int): RemoteViews? {

            if (lastActivitiesArrayListVisited.isEmpty()) return null

            val widgetItem: LastActivityVisited = lastActivitiesArrayListVisited[position]
            var remoteViews: RemoteViews?
            remoteViews = RemoteViews(
                context.packageName, R.layout.home_screen_widget_last_activities_row)
            initListValues(remoteViews, widgetItem)

            //Intent to fill rows
            val fillIntent = Intent()
            // The platform merges this fill-in extra into the list's click template, so the
            // launched intent learns which task row was tapped.
            fillIntent.putExtra("ACTIVITY_IDENTIFICATION", widgetItem.taskId as Serializable?)
            remoteViews.setOnClickFillInIntent(R.id.home_screen_widget_last_activities_row__container__parent, fillIntent)

            return remoteViews
        }

        private fun initListValues(
            remoteViews: RemoteViews,
            widgetItem: LastActivityVisited
        ) {

            // A subject color string such as "#3366CC" parses to the opaque int 0xFF3366CC. A null
            // color, which happens when the subject lookup finds nothing, falls back to the
            // standard blue resource.
            val color: Int = when(widgetItem.activityColor){
                is String -> Color.parseColor(widgetItem.activityColor)
                else -> {
                    context.getColor(R.color.standard_blue)
                }
            }

            remoteViews.setImageViewBitmap(R.id.home_screen_widget_last_activities_row__img__activities_image, widgetItem.activityIconImg)
            remoteViews.setTextViewText(R.id.home_screen_widget_last_activities_row__label__activities_title, widgetItem.activityTitleLabel)
            remoteViews.setTextViewText(R.id.home_screen_widget_last_activities_row__label__activities_type, widgetItem.activityTypeLabel)
            remoteViews.setTextViewText(R.id.home_screen_widget_last_activities_row__label__date, widgetItem.activityDate)
            remoteViews.setTextViewText(R.id.home_screen_widget_last_activities_row__label__subject, widgetItem.activitySubject)
            // setInt calls the container's setBackgroundColor method by name, because RemoteViews
            // cannot call view methods directly.
            remoteViews.setInt(R.id.home_screen_widget_last_activities_row__container__parent, "setBackgroundColor", color)
        }

        /**
         * Formats epoch milliseconds in the device's default locale and time zone. For example, 0
         * in a UTC zone gives "01-01-1970".
         */
        private fun formatDate(endDate: Long): String {


            val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            return simpleDateFormat.format(Date(endDate))
        }


        override fun getLoadingView(): RemoteViews? {
            return null
        }


        override fun getViewTypeCount(): Int {
            return 1
        }


        override fun getItemId(position: Int): Long {
            return position.toLong()
        }


        override fun hasStableIds(): Boolean {
            return true
        }


        override fun onDataSetChanged() {
            // The list is cleared first, so a signed-out user, or no task that passes the checks,
            // leaves the widget with zero rows.
            lastActivitiesArrayListVisited.clear()

            if (CronoSessionManager.sharedInstance().user == null) return

            // Asks the content store for the last tasks with a limit argument of 4. The date
            // filter below may keep fewer.
            val lastTasks = CronoContent.sharedInstance().getLastTasks(4)
            val dateFormat = Date()
            val dateNow: Calendar = Calendar.getInstance()
            dateNow.time = dateFormat
            for (position in lastTasks.indices) {

                val task = lastTasks[position]

                val ultimateTaskDate = Calendar.getInstance()
                ultimateTaskDate.time = task.deliveryDate()
                // A task is kept when any of the three Utils checks passes for its delivery date
                // against a "now" captured once before the loop. Tasks that fail all three checks
                // are dropped.
                val isCorrectTime =
                    (Utils.isForToday(ultimateTaskDate, dateNow)
                            || Utils.isForThisWeek(ultimateTaskDate,dateNow)
                            || Utils.isForFuture(ultimateTaskDate, dateNow))

                if (isCorrectTime) {
                    // The subject may be missing, which leaves the name and color null for this
                    // row.
                    val cronoSubject = CronoContent.sharedInstance().getSubject(task.subjectId)
                    val subjectName = cronoSubject?.name
                    val subjectColor: String? = cronoSubject?.color


                    // The row shows the task's endDate, while the filter above used its
                    // deliveryDate.
                    val taskTitle = LastActivityVisited(
                            task.identification,
                            task.name,
                            task.typeName,
                            getImageIcon(),
                            formatDate(task.endDate),
                            subjectName,
                            subjectColor)
                    lastActivitiesArrayListVisited.add(taskTitle)
                }
            }
        }




        private fun getImageIcon(): Bitmap? {
            return vectorToBitmap(context, R.drawable.icon_widget_activities)
        }


        /**
         * A BitmapDrawable already holds pixels and is returned as is. Any other drawable, such as
         * a vector, is drawn onto a new ARGB bitmap of its intrinsic size. A missing resource
         * yields null.
         */
        private fun vectorToBitmap(context: Context, resId: Int): Bitmap? {
            var bitmap: Bitmap?
            val vectorDrawable = context.getDrawable(resId)
            if (vectorDrawable is BitmapDrawable) {
                bitmap = vectorDrawable.bitmap
            } else {
                bitmap = vectorDrawable?.let { Bitmap.createBitmap(it.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888) }
                val canvas = bitmap?.let { Canvas(it) }
                // The bounds must cover the canvas, because a drawable paints only inside its
                // bounds and would otherwise draw nothing.
                if (canvas != null) {vectorDrawable?.setBounds(0, 0, canvas.width, canvas.height)}
                if (canvas != null) {vectorDrawable?.draw(canvas)}
            }
            return bitmap
        }
    }

    /**
     * Each binding gets a new factory with its own empty list, built on the application context.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory? {
        return ListRemoteViewsFactory(applicationContext)
    }

}
