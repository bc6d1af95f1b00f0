package com.caltenor.crono.stats;

import com.google.gson.GsonBuilder;
import com.caltenor.common.logger.GoogleTrackType;
import com.caltenor.common.utils.CustomLogger;
import com.caltenor.crono.R;

import java.lang.reflect.Modifier;
import java.util.HashMap;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * CronoTrackerGoogleAnalytics
 * <p/>
 * Class that is comunicating with the old CronoManagerStats via CronoTracker Interface
 * and comunicates with caltenor common components
 */
public class CronoTrackerGoogleAnalytics implements CronoTracker {

    /**
     * Resolved from Koin on the first getValue(), not when the tracker is built, so Koin must be
     * started before the first track.
     */
    private final Lazy<CustomLogger> customLogger = KoinJavaComponent.inject(CustomLogger.class);

    /**
     * trackMessage make the track for the google tracker, this is the bridge
     * <p/>
     * app <->CronoManagerStats <- (CronoTracker) -><- caltenor Tracker -> google tracker
     *
     * @param message text of the track
     */
    @Override
    public void trackMessage(String message) {
        trackMessage(message, "");
    }

    @Override
    public void trackMessage(String message, String category) {

        // The formatted string is always written, even for a null message, which String formatting
        // shows as "null".
        customLogger.getValue().writeDataInDocument(
                GoogleTrackType.INSTANCE,
                customLogger.getValue().provideContext()
                        .getString(R.string.tracker_google_analytics, message, category));

        // A null message adds a second entry after the normal one.
        if (message == null) {
            customLogger.getValue().writeDataInDocument(
                    GoogleTrackType.INSTANCE,
                    customLogger.getValue().provideContext().getString(R.string.tracker_google_analytics_empty_message)
            );
        }
    }

    /**
     * trackDataInDictionary sends the dictionary as JSON, using its "category" (or "categoryId") entry
     *
     * @param datosDiccionario dictionary with the info to track
     */
    @Override
    public void trackDataInDictionary(HashMap datosDiccionario) {
        // These values must be Strings or the cast throws. "category" wins over "categoryId", with
        // an empty string as the fallback.
        String category = (String) datosDiccionario.get("category");
        if (category == null) {
            category = (String) datosDiccionario.get("categoryId");
        }
        if (category == null) {
            category = "";
        }

        final String jsonData = dictionaryOfPropertiesAndValues(datosDiccionario);
        trackMessage(jsonData, category);
    }


    public String dictionaryOfPropertiesAndValues(Object obj) {

        final GsonBuilder gsonBuilder = new GsonBuilder();
        // Null values are kept as JSON null. Only static fields are excluded, which replaces
        // Gson's default, so transient fields of a plain object are serialized. The output is
        // compact, unlike the pretty JSON sent to Firebase.
        gsonBuilder.serializeNulls().excludeFieldsWithModifiers(Modifier.STATIC);

        return gsonBuilder.create().toJson(obj);
    }
}
