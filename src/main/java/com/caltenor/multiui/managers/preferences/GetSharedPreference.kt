/*
 * Gives callers one place to read and write per-user, per-level state held by
 * AppPreferencesRepository: connection times for the current and previous week, week of year, sync
 * and connection times, consumed-resource counts, widget order and visibility, opened resources
 * and a stored JSON map. Nearly every call forwards straight to the repository, keyed by user id
 * and level id. The widget flag and the resource id are the exceptions and take no key. getJsonRa
 * is the one method that transforms data, and the companion converts data entities into business
 * entities.
 */
package com.caltenor.multiui.managers.preferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.caltenor.multiui.data.AppPreferencesRepository
import com.caltenor.multiui.data.entities.WidgetProgressDataEntity
import com.caltenor.multiui.views.tablet.common.widgets.viewEntity.ProgressBussinesEntity
import com.caltenor.multiui.views.tablet.common.widgets.viewEntity.WidgetProgressBussinesEntity

class GetSharedPreference(
    private val appPreferencesRepository: AppPreferencesRepository
) {

    /**
     * The repository takes the list first and then user and level, so the arguments are reordered
     * here.
     */
    fun saveProgress(userId:Long,levelId:Int,progress:ArrayList<WidgetProgressBussinesEntity>) {
        appPreferencesRepository.saveWidgetProgress(progress,userId,levelId)
    }

    /**
     * Current week goes to the repository's "Actual" entries and last week to its "Pass" entries;
     * the days map is passed on as given.
     */
    fun saveConnectionCurrentWeek(userId:Long?,levelId:Int?,days:HashMap<String, Float>) {
        appPreferencesRepository.saveConnectionTimeActual(userId,levelId,days)
    }

    fun saveConnectionLastWeek(userId:Long?,levelId:Int?,days:HashMap<String, Float>) {
        appPreferencesRepository.saveConnectionTimePass(userId,levelId,days)
    }

    fun getConnectionCurrentWeek(userId:Long?,levelId:Int?): HashMap<String, Float>  {
        return appPreferencesRepository.getConnectionTimeActual(userId,levelId)
    }

    fun getConnectionLastWeek(userId:Long?,levelId:Int?): HashMap<String, Float>  {
        return appPreferencesRepository.getConnectionTimePass(userId,levelId)
    }

    /**
     * Reads the value that saveWeekOfYear stores, despite the different name.
     */
    fun getweekOfyearPast(userId:Long?,levelId:Int?): Int  {
        return appPreferencesRepository.getWeekOfYear(userId,levelId)
    }

    fun getGlobalTimeConnection(userId:Long?,levelId:Int?) = appPreferencesRepository.getGlobalTimeConnection(userId,levelId)
    fun getDeviceTimeConnection(userId:Long?,levelId:Int?) = appPreferencesRepository.getDeviceTimeConnection(userId,levelId)
    fun getTimeSinceLastSyncro(userId:Long?,levelId:Int?) = appPreferencesRepository.getTimeSinceLastSyncro(userId,levelId)
    /**
     * Backed by the repository's getNumberResources and saveNumberResources pair.
     */
    fun getTotalConsumedResources(userId:Long?,levelId:Int?) = appPreferencesRepository.getNumberResources(userId,levelId)
    fun getCurrentJsonName(userId:Long,levelId: Int) = appPreferencesRepository.getCurrentJsonRAname(userId,levelId)
    /**
     * These two pass no user or level to the repository; getIdResource pairs with saveIdResource,
     * which goes through saveIdResourceWidget.
     */
    fun getIsFromWidget() = appPreferencesRepository.getIsFromWidget()
    fun getIdResource() = appPreferencesRepository.getIdResource()

    /**
     * Parses the string stored by saveJsonRA into a String-to-Int map with Gson: null or empty
     * gives null, {"a":2} gives a=2, and malformed JSON makes Gson throw.
     */
    fun getJsonRa(userId:Long,levelId:Int): Map<String, Int>? {
        val dummy = appPreferencesRepository.getJsonRA(userId,levelId)
        val json = dummy
        return if (!dummy.isNullOrEmpty()) {
            Gson().fromJson(json, object : TypeToken<HashMap<String, Int>>() {}.type)
        }else
            null
    }

    /**
     * Sync, device and global times are stored as Long; nullable user and level ids are forwarded
     * unchanged.
     */
    fun setTimeSinceLastSyncro(userId:Long?,levelId:Int?, time: Long) {
        appPreferencesRepository.saveTimeSinceLastSyncro(userId,levelId,time)
    }
    fun saveWeekOfYear(userId:Long?,levelId:Int?, weekOfYear: Int) {
        appPreferencesRepository.saveWeekOfYear(userId,levelId,weekOfYear)
    }
    fun saveDeviceTimeConnection(userId:Long?,levelId:Int?, time: Long) {
        appPreferencesRepository.saveDeviceTimeConnection(userId,levelId,time)
    }
    fun saveGlobalTimeConnection(userId:Long?,levelId:Int?, time: Long) {
        appPreferencesRepository.saveGlobalTimeConnection(userId,levelId,time)
    }

    fun saveTotalConsumedResources(userId:Long,levelId:Int, number: Int) {
        appPreferencesRepository.saveNumberResources(userId,levelId,number)
    }

    fun saveJsonRA(userId:Long,levelId:Int, jsonRa: String) {
        appPreferencesRepository.saveJsonRA(userId,levelId,jsonRa)
    }

    fun saveCurrentJsonNameuserId(userId:Long,levelId:Int, jsonName: String) {
        appPreferencesRepository.saveCurrentJsonName(userId,levelId,jsonName)
    }
    fun saveIsFromWidget(isFromWidget:Boolean) {
        appPreferencesRepository.saveIsFromWidget(isFromWidget)
    }
    fun saveIdResource(idResource: Long) {
        appPreferencesRepository.saveIdResourceWidget(idResource)
    }

    // Widgets order and visibility
    fun getWidgetsOrder(userId: Long,levelId: Int): HashMap<Int, Int> {
        return appPreferencesRepository.getWidgetsOrder(userId,levelId)
    }

    fun getWidgetsVisibility(userId:Long,levelId:Int): HashMap<Int, Boolean>  {
        return appPreferencesRepository.getWidgetsVisibility(userId,levelId)
    }

    fun saveWidgetsOrder(userId: Long,levelId:Int, orderMap: Map<Int, Int>) {
        appPreferencesRepository.saveWidgetsOrder(userId,levelId,orderMap)
    }
    fun saveWidgetsVisibility(userId:Long,levelId:Int, visibilityMap: Map<Int, Boolean>) {
        appPreferencesRepository.saveWidgetsVisibility(userId,levelId,visibilityMap)
    }

    /**
     * Passes one resource id per call; getOpenedResource returns a Set, so the same id cannot
     * appear twice in the result.
     */
    fun saveOpenedResource(resourcesIds: Long, userId:Long, levelId:Int) {
        appPreferencesRepository.saveOpenedResource(resourcesIds, userId, levelId)
    }

    fun getOpenedResource(userdId: Long, levelId: Int): Set<Long> {
        return appPreferencesRepository.getOpenedResource(userdId, levelId)
    }

    /**
     * Converters from the stored WidgetProgressDataEntity to WidgetProgressBussinesEntity, usable
     * without an instance.
     */
    companion object {
        /**
         * Keeps input order with one result per item; an empty list gives an empty list.
         */
        fun build(d: ArrayList<WidgetProgressDataEntity>): List<WidgetProgressBussinesEntity> {
            val list= arrayListOf<WidgetProgressBussinesEntity>()
            for(item in d){
                list.add(build(item))
            }
            return list
        }

        fun build(d: WidgetProgressDataEntity): WidgetProgressBussinesEntity {
            // subject is copied as is, while progress goes through ProgressBussinesEntity.build.
            return WidgetProgressBussinesEntity(
                subject = d.subject,
                progress = ProgressBussinesEntity.build(d.progress)
            )
        }
    }

}
