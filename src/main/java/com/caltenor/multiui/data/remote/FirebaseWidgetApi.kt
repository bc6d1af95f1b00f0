/*
 * Reads and writes widget and shared-activity data in the Firebase database by delegating to
 * FirebaseDataService. Group activities are stored under
 * /school/{school}/sharedActivity/class/{class}/activities/user/{user}/{activity}. Per-user widget
 * progress, connections and time profile are stored under /school/{school}/{user}/widget/{level}/.
 * Each setter and getter for the same kind of data builds the same path, so what
 * setWidgetConnections stores is what getConnections reads back.
 */
package com.caltenor.multiui.data.remote

import com.google.firebase.database.DataSnapshot
import com.caltenor.multiui.data.entities.WidgetConnection
import com.caltenor.multiui.data.entities.WidgetTimeProfile
import com.caltenor.multiui.views.tablet.common.widgets.viewEntity.WidgetProgressBussinesEntity

object FirebaseWidgetApi {
    suspend fun isOnline(): Boolean {
        return FirebaseDataService.isOnLine()
    }
    /**
     * Stores the whole map as the activity node, which deleteGroupActivity later removes by
     * building the identical path.
     */
    suspend fun setGroupActivity(school: String?, userIdentifier:String?, classIdentifier:String?,activityIdentifier:String?, cronoGroupActivity:Map<String, Any>?){
         FirebaseDataService.setData(
             "/school/" + school + "/sharedActivity/class/" + classIdentifier + "/activities/user/" + userIdentifier + "/" + activityIdentifier
             ,cronoGroupActivity
         )
    }
    suspend fun deleteGroupActivity(school: String?, userIdentifier:String?, classIdentifier:String?,activityIdentifier:String?){
        FirebaseDataService.deleteData("/school/" + school + "/sharedActivity/class/" + classIdentifier + "/activities/user/" + userIdentifier + "/" + activityIdentifier
        )

    }
    suspend fun setWidgetProgress(school: String?, user: String?, level:String?, widgetProgress:ArrayList<WidgetProgressBussinesEntity>?){
         FirebaseDataService.setData("/school/" + school + "/" + user + "/widget/" + level + "/widgetProgress/"
             , widgetProgress)

    }
    /**
     * Returns whatever setData reports, unlike the activity and progress setters, which discard
     * it.
     */
    suspend fun setWidgetConnections(school: Long?, user: Long?, level:Int?, widgetConnection: WidgetConnection?):Boolean{
        return FirebaseDataService.setData("/school/" + school + "/" + user + "/widget/" + level + "/widgetConnection/"
            , widgetConnection)
    }
    suspend fun setWidgetProfile(school: Long?, user: Long?, level:Int?, widgetTimeProfile: WidgetTimeProfile?):Boolean{
         return FirebaseDataService.setData("/school/" + school + "/" + user + "/widget/" + level + "/widgetProfile/"
             , widgetTimeProfile)
    }

    /**
     * Its ids are non-null, unlike those of getWidgetProfile, so no id can become the text null
     * here, and the result is nullable.
     */
    suspend fun getConnections(school: Long, user: Long, level:Int): DataSnapshot?{
        return FirebaseDataService.getData("/school/" + school + "/" + user + "/widget/" + level + "/widgetConnection/"
            )
    }
    suspend fun getWidgetProfile(school: Long?, user: Long?, level:Int?): DataSnapshot{
        return FirebaseDataService.getData("/school/" + school + "/" + user + "/widget/" + level + "/widgetProfile/"
        )
    }
}
