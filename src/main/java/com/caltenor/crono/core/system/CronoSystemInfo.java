package com.caltenor.crono.core.system;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.caltenor.common.constants.CronoConstantsKt;
import com.caltenor.crono.core.storage.CronoStorageManager;

import java.util.UUID;

/**
 * Device and app facts sent to the content server and to the statistics.
 */
public class CronoSystemInfo {

    private static final String PREFERENCES_NAME = "crono_system_info";
    private static final String KEY_UDID = "udid";

    /**
     * Set by the app at login.
     */
    public static String appVersion;
    private static String sourceType;
    private static String appName;

    private final Context context;
    private String udid;

    public CronoSystemInfo(Context context) {
        this.context = context;
    }

    /**
     * Identifier of this installation: a UUID made on first use and kept in the app's
     * preferences, so it stays the same across starts.
     */
    public synchronized String getUDIDString() {
        if (udid == null) {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
            udid = preferences.getString(KEY_UDID, null);
            if (udid == null) {
                udid = UUID.randomUUID().toString();
                preferences.edit().putString(KEY_UDID, udid).apply();
            }
        }
        return udid;
    }

    /**
     * Manufacturer and model, e.g. "samsung SM-T510"; the model alone when it already names the
     * manufacturer.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (manufacturer == null || model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return manufacturer + " " + model;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getECAVersion() {
        return CronoConstantsKt.CRONO_ECA_VERSION;
    }

    /**
     * Number of users whose session is stored on this device.
     */
    public static int getNumberRegisteredUsers() {
        return CronoStorageManager.sharedInstance().loadAllSessionsStored().size();
    }

    public static String getSourceType() {
        return sourceType;
    }

    public static void setSourceType(String sourceType) {
        CronoSystemInfo.sourceType = sourceType;
    }

    public static String getAppName() {
        return appName;
    }

    public static void setAppName(String appName) {
        CronoSystemInfo.appName = appName;
    }
}
