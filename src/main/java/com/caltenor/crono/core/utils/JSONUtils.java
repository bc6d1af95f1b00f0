package com.caltenor.crono.core.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.commons.lang3.StringEscapeUtils;

import java.util.Map;

/**
 * Field readers for the content JSON, as Gson objects or as maps. A missing or null number reads
 * as 0, a missing or null string as null.
 */
public class JSONUtils {

    public static long getLong(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return (element == null || element.isJsonNull()) ? 0L : element.getAsLong();
    }

    public static int getInt(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return (element == null || element.isJsonNull()) ? 0 : element.getAsInt();
    }

    public static String getString(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return (element == null || element.isJsonNull()) ? null : element.getAsString();
    }

    /**
     * As getString, with HTML entities decoded when unescapeHtml is true ("&aacute;" gives "á").
     */
    public static String getString(JsonObject object, String key, boolean unescapeHtml) {
        return getString(getString(object, key), unescapeHtml);
    }

    public static String getString(String value, boolean unescapeHtml) {
        if (value == null || !unescapeHtml) {
            return value;
        }
        return StringEscapeUtils.unescapeHtml4(value);
    }

    public static long getLong(Map<?, ?> map, String key) {
        return getLongWithValueDefault(map, key, 0L);
    }

    public static int getInt(Map<?, ?> map, String key) {
        Object value = map.get(key);
        if (value == null) {
            return 0;
        }
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
    }

    /**
     * The number under key (a Number or numeric text), or defaultValue when absent or null.
     */
    public static long getLongWithValueDefault(Map<?, ?> map, String key, long defaultValue) {
        Object value = map.get(key);
        if (value == null) {
            return defaultValue;
        }
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString().trim());
    }
}
