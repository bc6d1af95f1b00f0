/*
 * Persists per-user, per-level app state in SharedPreferences: widget progress, order and
 * visibility, connection-time maps, counters, sync time, schema JSON and opened resources. Each
 * key is a fixed prefix followed by the user id and level id, so userId 12 and levelId 3 give
 * "progress123", and a null id becomes the text "null". Collections go through Gson to JSON
 * strings, and readers return an empty collection when the key is missing. Most writes share one
 * editor and commit synchronously, while saveOpenedResource uses its own editor with apply.
 */
package com.caltenor.multiui.data

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.caltenor.multiui.utils.convertToLong
import com.caltenor.multiui.views.tablet.common.widgets.viewEntity.WidgetProgressBussinesEntity

/**
 * These two prefixes are shared by each save/get pair, so renaming one leaves data stored under
 * the old key unread.
 */
const val WIDGETS_ORDER_VALUE = "widgetsOrder"
const val WIDGETS_VISIBILITY_VALUE = "widgetsVisibility"
/**
 * This key and the one below take no user or level suffix, so one value is shared by all users and
 * levels.
 */
const val IS_FROM_WIDGET_VALUE = "isFromWidget"
const val ID_RESOURCE_WIDGET_VALUE = "idResource"

class AppPreferencesRepository(private val pref: SharedPreferences) {

    /**
     * Created once and reused by every save method except saveOpenedResource, so a commit also
     * writes any edits still pending on this editor.
     */
    private val editor: SharedPreferences.Editor = pref.edit()

    /**
     * Clears the stored progress for this user and level before saving the widget progress
     */
    fun saveWidgetProgress(progress: ArrayList<WidgetProgressBussinesEntity>, userdId: Long, levelId: Int) {
        // This removes only the widget progress key for this user and level.
        editor.remove("progress" + userdId + levelId)
        // The removal is persisted first, before the put below.
        editor.commit()
        val json = Gson().toJson(progress)
        editor.putString("progress" + userdId + levelId, json)
        editor.commit()
    }

    fun getProgress(userdId: Long, levelId: Int): ArrayList<WidgetProgressBussinesEntity> {
        // The "" default makes Gson return null, which the elvis below turns into an empty list.
        val list = pref.getString("progress" + userdId + levelId, "")
        return Gson().fromJson(
            list,
            object : TypeToken<ArrayList<WidgetProgressBussinesEntity?>?>() {}.type
        )
            ?: ArrayList()
    }

    /**
     * Returns 0 when no week has been saved for this user and level.
     */
    fun getWeekOfYear(userId: Long?, levelId: Int?) = pref.getInt("weekOfyearPast" + userId + levelId, 0)

    fun getDeviceTimeConnection(userId: Long?, levelId: Int?) =
        pref.getLong("totalSessionTime" + userId + levelId, convertToLong(0))

    fun getGlobalTimeConnection(userId: Long?, levelId: Int?) =
        pref.getLong("globalTimeConnection" + userId + levelId, convertToLong(0))

    fun getNumberResources(userId: Long?, levelId: Int?) = pref.getInt("TotalConsumedResources" + userId + levelId, 0)

    /**
     * converting map to string and adding to sharePref
     */
    fun saveConnectionTimeActual(userId: Long?, levelId: Int?, days: HashMap<String, Float>) {
        // Gson writes the map as a JSON object keyed by the map's strings.
        val json = Gson().toJson(days)
        editor.putString("connections" + userId + levelId, json)
        editor.commit()
    }

    fun saveIsFromWidget(fromWidget: Boolean) {
        editor.putBoolean(IS_FROM_WIDGET_VALUE, fromWidget)
        editor.commit()
    }

    fun saveIdResourceWidget(idResource: Long) {
        editor.putLong(ID_RESOURCE_WIDGET_VALUE, idResource)
        editor.commit()
    }

    /**
     * Defaults are false and 0 when saveIsFromWidget or saveIdResourceWidget has never run.
     */
    fun getIsFromWidget() = pref.getBoolean(IS_FROM_WIDGET_VALUE, false)
    fun getIdResource() = pref.getLong(ID_RESOURCE_WIDGET_VALUE, 0)

    /**
     * Getting the current connection times stored as a map
     */
    fun getConnectionTimeActual(userId: Long?, levelId: Int?): HashMap<String, Float> {
        // A missing key yields "", so Gson returns null and an empty map is returned.
        val mapRead = pref.getString("connections" + userId + levelId, "")
        return Gson().fromJson(
            mapRead,
            object : TypeToken<HashMap<String, Float>>() {}.type)
            ?: HashMap<String, Float>()
    }

    /**
     * Saves the past connection times as a map
     */
    fun saveConnectionTimePass(userId: Long?, levelId: Int?, days: HashMap<String, Float>) {
        val json = Gson().toJson(days)
        editor.putString("connectionsPass" + userId + levelId, json)
        editor.commit()
    }

    /**
     * Stores the week number in the year
     */
    fun saveWeekOfYear(userId: Long?, levelId: Int?, weekOfYear: Int) {
        editor.putInt("weekOfyearPast" + userId + levelId, weekOfYear)
        editor.commit()
    }

    /**
     * Store current ra schema name
     */
    fun saveCurrentJsonName(userId: Long, levelId: Int, jsonName: String) {
        // This key must stay spelled exactly as in getCurrentJsonRAname, which reads the same
        // prefix.
        editor.putString("currentJsonNmae" + userId + levelId, jsonName)
        editor.commit()
    }

    /**
     * Store the ra json
     */
    fun saveJsonRA(userId: Long, levelId: Int, jsonRA: String) {
        editor.putString("jsonRA" + userId + levelId, jsonRA)
        editor.commit()
    }

    /**
     * Getting the past connection times stored as a map
     */
    fun getConnectionTimePass(userId: Long?, levelId: Int?): HashMap<String, Float> {
        // Reads the key written by saveConnectionTimePass, which is separate from the
        // "connections" key.
        val mapReadPast = pref.getString("connectionsPass" + userId + levelId, "")
        return Gson().fromJson(
            mapReadPast,
            object : TypeToken<HashMap<String, Float>>() {}.type)
            ?: HashMap<String, Float>()
    }

    /**
     * Stores the total session time
     */
    fun saveDeviceTimeConnection(userId: Long?, levelId: Int?, time: Long) {
        editor.putLong("totalSessionTime" + userId + levelId, time)
        editor.commit()
    }

    /**
     * Stores the global connection time
     */
    fun saveGlobalTimeConnection(userId: Long?, levelId: Int?, time: Long) {
        editor.putLong("globalTimeConnection" + userId + levelId, time)
        editor.commit()
    }

    /**
     * Save the number of consumed resources
     */
    fun saveNumberResources(userId: Long?, levelId: Int?, time: Int) {
        editor.putInt("TotalConsumedResources" + userId + levelId, time)
        editor.commit()
    }

    /**
     * Stores the value as given and does no time arithmetic.
     */
    fun saveTimeSinceLastSyncro(userId: Long?, levelId: Int?, time: Long) {
        editor.putLong("timeSinceLastSyncro" + userId + levelId, time)
        editor.commit()
    }

    /**
     * Returns 0 when nothing is stored.
     */
    fun getTimeSinceLastSyncro(userId: Long?, levelId: Int?) =
        pref.getLong("timeSinceLastSyncro" + userId + levelId, 0)

    /**
     * Both getters return "" when the key is missing.
     */
    fun getCurrentJsonRAname(userId: Long, levelId: Int) = pref.getString("currentJsonNmae" + userId + levelId, "")
    fun getJsonRA(userId: Long, levelId: Int) = pref.getString("jsonRA" + userId + levelId, "")


    fun getWidgetsOrder(userId: Long, levelId: Int): HashMap<Int, Int> {
        val borderRead = pref.getString(WIDGETS_ORDER_VALUE + userId + levelId, "")
        // The Int map keys are stored as JSON object keys, and the TypeToken makes Gson parse them
        // back into Ints.
        return Gson().fromJson(
            borderRead,
            object : TypeToken<HashMap<Int, Int>>() {}.type
        ) ?: HashMap<Int, Int>()
    }

    fun getWidgetsVisibility(userId: Long, levelId: Int): HashMap<Int, Boolean> {
        val visibilityRead = pref.getString(WIDGETS_VISIBILITY_VALUE + userId + levelId, "")
        return Gson().fromJson(
            visibilityRead,
            object : TypeToken<HashMap<Int, Boolean>>() {}.type
        ) ?: HashMap<Int, Boolean>()
    }


    fun saveWidgetsOrder(userId: Long, levelId: Int, orderMap: Map<Int, Int>) {
        // The map is written whole and replaces any order stored earlier for this user and level.
        val json = Gson().toJson(orderMap)
        editor.putString(WIDGETS_ORDER_VALUE + userId + levelId, json)
        editor.commit()
    }

    fun saveWidgetsVisibility(userId: Long, levelId: Int, visibilityMap: Map<Int, Boolean>) {
        val json = Gson().toJson(visibilityMap)
        editor.putString(WIDGETS_VISIBILITY_VALUE + userId + levelId, json)
        editor.commit()
    }

    /**
     * Save opened resources in sharedPreference
     */
    fun saveOpenedResource(resourceId: Long, userId: Long, levelId: Int) {
        // Builds a new set from the stored ids plus this one, so saving an id already present
        // leaves the set unchanged.
        val openedList = getOpenedResource(userId, levelId) + resourceId
        val json = Gson().toJson(openedList)
        // This local editor is separate from the shared field, and apply writes to disk
        // asynchronously.
        val editor = pref.edit()
        // The whole JSON array is stored as the only element of a string set.
        editor.putStringSet("openedResources" + userId + levelId, setOf(json))
        editor.apply()
    }

    /***
     * Get the set of opened resources from sharedPreference
     */
    fun getOpenedResource(userId: Long, levelId: Int): Set<Long> {
        // The default is null when nothing is stored, so firstOrNull is null, Gson returns null
        // and an empty set is returned.
        val resources = pref.getStringSet("openedResources" + userId + levelId, null)
        return Gson().fromJson(resources?.firstOrNull(), object : TypeToken<Set<Long>>() {}.type) ?: emptySet()
    }
}
