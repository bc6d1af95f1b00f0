package com.caltenor.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Key-value store handed to the Crono SDK (CronoSDKManager.appPreferences). Values go to the
 * SharedPreferences given to the constructor; objects are stored as Gson JSON strings.
 */
public class AppPreferences {

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public AppPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Stores value as JSON, serialized as the given type.
     */
    public void put(String key, Object value, Class<?> type) {
        preferences.edit().putString(key, gson.toJson(value, type)).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * The object stored under key, read back as the given type; null when the key is absent.
     */
    @SuppressWarnings("unchecked")
    public <T> T getObject(String key, Class<?> type) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        return (T) gson.fromJson(json, type);
    }

    public void removeValue(String key) {
        preferences.edit().remove(key).apply();
    }
}
