/*
 * Reads and writes typed values in two SharedPreferences stores, one passed as secure and one
 * plain, through per-type setters and getters. Each setter skips null values and otherwise commits
 * synchronously through an editor created once at construction and reused for every write to that
 * store.
 */
package com.caltenor.common.utils

import android.content.SharedPreferences

class SharedPreferencesRepository(
    private val securePreferences: SharedPreferences,
    private val sharedPreferences: SharedPreferences
) {

    private val sharedPreferencesEditor: SharedPreferences.Editor = sharedPreferences.edit()
    private val securePreferencesEditor: SharedPreferences.Editor = securePreferences.edit()

    /**
     * A null value is ignored rather than removing the key, so any previously stored value stays.
     */
    fun setBooleanToSharedPreferences(tag: String, value: Boolean?) {
        if (value != null) {
            sharedPreferencesEditor.putBoolean(tag, value)
            sharedPreferencesEditor.commit()
        }
    }

    /**
     * Reading a key stored under another type throws ClassCastException, per SharedPreferences.
     */
    fun getBooleanToSharedPreferences(value: String, defaultValue: Boolean = false): Boolean {
        return sharedPreferences.getBoolean(value, defaultValue)

    }

    fun setStringToSharedPreferences(tag: String, value: String?) {
        if (value != null) {
            sharedPreferencesEditor.putString(tag, value)
            sharedPreferencesEditor.commit()
        }
    }

    /**
     * Returns defaultValue when the key is absent; the result is nullable because
     * SharedPreferences.getString is.
     */
    fun getStringToSharedPreferences(value: String, defaultValue: String = ""): String? {
        return sharedPreferences.getString(value, defaultValue)
    }

    /**
     * Removal touches only the plain store; no method here removes keys from the secure store.
     */
    fun removeKeyFromSharedPreferences(value: String) {
        sharedPreferencesEditor.remove(value)
        sharedPreferencesEditor.commit()
    }

    fun setBooleanToSecurePreferences(tag: String, value: Boolean?) {
        if (value != null) {
            securePreferencesEditor.putBoolean(tag, value)
            securePreferencesEditor.commit()
        }
    }

    fun getBooleanToSecurePreferences(value: String, defaultValue: Boolean = false): Boolean {
        return securePreferences.getBoolean(value, defaultValue)
    }

    fun setStringToSecurePreferences(tag: String, value: String?) {
        if (value != null) {
            securePreferencesEditor.putString(tag, value)
            securePreferencesEditor.commit()
        }
    }

    fun setLongToSecurePreferences(tag: String, value: Long?) {
        if (value != null) {
            securePreferencesEditor.putLong(tag, value)
            securePreferencesEditor.commit()
        }
    }

    /**
     * A missing key reads as 0 unless another default is passed.
     */
    fun getLongToSecurePreferences(value: String, defaultValue: Long = 0): Long {
        return securePreferences.getLong(value, defaultValue)
    }
}
