package com.caltenor.multiui.views.common.login.data.local

import android.content.SharedPreferences
import com.caltenor.data.datasource.local.login.interfaces.KeyValueStorage

/**
 * Key/value store on the given SharedPreferences (the screens use the "auth_state" file for the
 * stored AppAuth state).
 */
class SharedPreferencesStorage(private val sharedPreferences: SharedPreferences) : KeyValueStorage {

    override fun save(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    override fun get(key: String): String? = sharedPreferences.getString(key, null)

    override fun clear(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }
}
