/*
 * Wraps two lookups: getString returns the default whenever the repository yields null, and
 * getProjectByResourceId returns the classId of the resource found, or null if none is found.
 */
package com.caltenor.multiui.views.common.helpers

import com.caltenor.common.utils.SharedPreferencesRepository
import com.caltenor.multiui.utils.ResourcesUtils

class SharedPreferencesHelper(
    private val sharedPreferences: SharedPreferencesRepository,
    private val resourcesUtils: ResourcesUtils
) {

    fun getString(key: String, defaultValue: String): String = sharedPreferences.getStringToSharedPreferences(key, defaultValue) ?: defaultValue

    fun getProjectByResourceId(identification: Long): Long? = resourcesUtils.getProjectByResourceId(identification)?.classId
}
