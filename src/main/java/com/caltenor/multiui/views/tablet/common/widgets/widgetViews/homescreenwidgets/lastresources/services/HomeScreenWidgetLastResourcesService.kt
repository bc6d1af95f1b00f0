/*
 * Fills a home-screen list widget with rows for resources the signed-in user visited recently.
 * onGetViewFactory returns a ListRemoteViewsFactory whose onDataSetChanged rebuilds its list from
 * the user's stored preferences. getCount and getViewAt then read that list, with getCount capping
 * the rows at LIMIT_SIZE_LIST. Each row gets a title, a type label, an icon chosen by getImageIcon
 * through a chain of fallbacks, and a click extra holding the resource id.
 */
package com.caltenor.multiui.views.tablet.common.widgets.widgetViews.homescreenwidgets.lastresources.services

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.caltenor.crono.core.utils.CronoUtils
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.managers.preferences.AppPreferences
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.homescreenwidgets.LastResourceVisited
import java.io.Serializable

class HomeScreenWidgetLastResourcesService : RemoteViewsService() {

    class ListRemoteViewsFactory(private val context: Context) : RemoteViewsFactory {

        private val lastResourcesArrayListVisited: ArrayList<LastResourceVisited> =
            ArrayList()

        override fun onCreate() {

        }

        override fun onDestroy() {
            lastResourcesArrayListVisited.clear()
        }


        /**
         * Caps the rows at LIMIT_SIZE_LIST: six stored resources give 4, and three give 3. The
         * platform asks getViewAt only for positions below this count, so entries past the cap are
         * never drawn.
         */
        override fun getCount(): Int {
            return if (LIMIT_SIZE_LIST >= lastResourcesArrayListVisited.size) lastResourcesArrayListVisited.size else LIMIT_SIZE_LIST
        }


        /**
         * An empty list gives a count of zero, so this method is not reached for it.
         */
        override fun getViewAt(position: Int): RemoteViews {

            val widgetItem: LastResourceVisited = lastResourcesArrayListVisited[position]
            val remoteViews =
                RemoteViews(context.packageName, R.layout.home_screen_widget_last_resource_row)
            initListValues(remoteViews, widgetItem)


            //Intent to fill rows
            val fillIntent = Intent()
            // The platform merges this extra into the list's click template, so the opened intent
            // knows which resource was tapped.
            fillIntent.putExtra("RESOURCE_IDENTIFICATION", widgetItem.resourceId as Serializable?)
            remoteViews.setOnClickFillInIntent(R.id.home_screen_widget_last_resource_row__container__parent, fillIntent)

            return remoteViews
        }

        private fun initListValues(
            remoteViews: RemoteViews,
            widgetItem: LastResourceVisited
        ) {
            remoteViews.setImageViewBitmap(R.id.home_screen_widget_last_resource_row__img__resource_image, widgetItem.resourceIconImg)
            remoteViews.setTextViewText(R.id.home_screen_widget_last_resource_row__label__resource_title, widgetItem.resourceTitleLabel)
            remoteViews.setTextViewText(R.id.home_screen_widget_last_resource_row__label__resource_type, widgetItem.resourceTypeLabel)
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
            // The list is cleared first, so with no signed-in user the widget shows no rows.
            lastResourcesArrayListVisited.clear()


            val user = CronoSessionManager.sharedInstance().user
            if (user != null) {
                val resourcesPreferences = AppPreferences.getLastsResourcesVisited(user)

                for (resource: CronoResource in resourcesPreferences) {
                    // A resource with no type gets an empty type label.
                    val widgetItemFactory = LastResourceVisited(resource.identification, resource.title,resource.type?.type ?: "",getImageIcon(resource))
                    lastResourcesArrayListVisited.add(widgetItemFactory)
                }
            }
        }




        /**
         * Picks the row icon in three steps: the rounded icon for the resource type, then the
         * bitmap named by the type's innerNameIcon, then the generic resources icon. A failure in
         * the first step is reported to Crashlytics and treated as no icon.
         */
        private fun getImageIcon(cronoResource: CronoResource): Bitmap? {

            var img: Drawable? = null;
            if (cronoResource.type!=null)
                try {
                    img = CronoUtils.getIconResourceRounded(context, cronoResource.type);
                }catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

            if (img!=null){
                return drawableToBitmap(img)
            }else if (cronoResource.type!=null){
                // decodeResource returns null when the resource cannot be decoded as a bitmap,
                // such as a vector. In that case control falls through to the generic icon.
                var bitmap = BitmapFactory.decodeResource(context.resources, CronoUtils.getResourceId(context, cronoResource.type!!.innerNameIcon))
                if (bitmap!=null) return bitmap;
            }
            return BitmapFactory.decodeResource(context.resources, R.drawable.image_resources_icon)
        }

        /**
         * A BitmapDrawable that has pixels is returned as is. Any other drawable is painted onto a
         * new ARGB bitmap sized to its intrinsic dimensions.
         */
        private fun drawableToBitmap(drawable: Drawable): Bitmap? {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                if (bitmap != null) {
                    return bitmap
                }
            }

            val bitmap: Bitmap?

            bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Single color bitmap will be created of 1x1 pixel
            } else {
                Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            }

            val canvas = if (bitmap != null) Canvas(bitmap) else null
            if (canvas != null) {
                // The bounds must match the canvas, or the drawable paints into empty bounds and
                // the bitmap stays blank.
                drawable.setBounds(0, 0, canvas.width, canvas.height)
            }
            if (canvas != null) {
                drawable.draw(canvas)
            }
            return bitmap
        }
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return ListRemoteViewsFactory(applicationContext)
    }

}
