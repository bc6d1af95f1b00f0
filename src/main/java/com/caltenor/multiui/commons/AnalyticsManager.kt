/*
 * Wraps Firebase Analytics in a singleton. The user ID and user properties go straight through,
 * and screen views log the screen enum's name. Custom events attach a fixed set of stn_
 * parameters, including live connectivity, the mapped app name and the platform. The Firebase
 * instance is taken once, when the object first initializes.
 */
package com.caltenor.multiui.commons

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.caltenor.common.constants.FirebaseAnalyticsUserProperty
import com.caltenor.common.constants.ScreenConstants
import com.caltenor.common.constants.getUserProperty
import com.caltenor.crono.synchronization.CronoReachability

object AnalyticsManager {
    private var firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    private val flavorName: String = "compartirnebolusa"
    /**
     * Evaluated at logging time, so every event reports the connectivity seen then.
     */
    private val onlineStatus: String
        get() = if (CronoReachability.sharedInstance().isOnline) "online" else "offline"

    fun setUserID(userID: String) {
        firebaseAnalytics.setUserId(userID)
    }

    /**
     * The enum key is turned into Firebase's property name through getUserProperty before sending.
     */
    fun setUserProperty(key: FirebaseAnalyticsUserProperty, value: String) {
        firebaseAnalytics.setUserProperty(key.getUserProperty(), value)
    }

    /**
     * Uses the enum constant's name, so renaming a constant changes the reported screen name.
     */
    fun logCurrentScreen(screen: ScreenConstants) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screen.name)
        }
    }

    fun logCustomEvent(
        eventType: EventType,
        country: String,
        rol: String,
        resourceId: String? = null,
        resourceType: String? = null
    ) {
        firebaseAnalytics.logEvent(eventType.eventName) {
            // Resource parameters are only sent when provided
            if (resourceId != null) param("stn_resource_id", resourceId)
            if (resourceType != null) param("stn_resource_type", resourceType)
            param("stn_online_status", onlineStatus)
            // flavorName is fixed to "compartirnebolusa", so this always sends "Compartir 4".
            param("stn_app_name", flavorNameMapper())
            param("stn_country", country)
            param("stn_platform", "Android")
            param("stn_rol", rol)
        }
    }

    /**
     * A flavor with no match reports "Unknown" instead of failing.
     */
    private fun flavorNameMapper(): String = when (flavorName) {
        "educate" -> "Educate"
        "kepler" -> "Kepler"
        "compartirnebolusa" -> "Compartir 4"
        "unoi" -> "UNOi 4"
        "crescemos" -> "Crescemos"
        "fariasbrito" -> "Farias Brito"
        else -> "Unknown"
    }

    /**
     * eventName is the string sent to Firebase, and it can differ from the constant's name in case
     * and spelling; for example, MYCLASSES sends "myClasses".
     */
    enum class EventType(val eventName: String) {
        SIGN_UP("sign_up"),
        LOGOUT("logout"),
        RESOURCE("resource"),
        MYCLASSES("myClasses"),
        SCHEDULE("schedule"),
        LINKS("links"),
        EVENTQR("event_qr"),
        EVENTAR("event_ar"),
        WIDGET_ACTIVITY("widget_activity");
    }
}
