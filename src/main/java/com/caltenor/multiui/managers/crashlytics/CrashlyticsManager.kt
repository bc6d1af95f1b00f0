/*
 * Keeps the current user and session details in one shared object, sends them to Firebase
 * Crashlytics as custom keys and the user id, and forwards log lines and exceptions to
 * Crashlytics. The setCrashlyticsKeyValues overloads only update the stored fields. Nothing
 * reaches Crashlytics until setActualUserKeyValue is called afterwards. The one-argument overload
 * resets the stored values to their logged-out defaults.
 */
package com.caltenor.multiui.managers.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.caltenor.common.constants.ScreenConstants
import com.caltenor.common.constants.getTag

object CrashlyticsManager {

    private var crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    private var sessionActiveLevel: String = ""
    private var userEmail: String = ""
    private var userName: String = ""
    private var userSchool: String = ""
    private var network: String = ""
    /**
     * Reported as the Crashlytics user id until the full setCrashlyticsKeyValues overload supplies
     * one, and restored by the network-only overload.
     */
    private var userId: String = "User not logged"
    private var countryId: String = ""
    private var companyId: String = ""
    private var rolId: String = ""

    /**
     * Call this after either setCrashlyticsKeyValues overload, since those overloads never contact
     * Crashlytics themselves.
     */
    fun setActualUserKeyValue() {
        saveKeys()
    }

    fun infoLog(className: String, funName: String, screen: ScreenConstants) {
        // Joins the parts with " - ", so class "A", function "b" and a screen produce "A - b - "
        // followed by that screen's tag.
        crashlytics.log("$className - $funName - ${screen.getTag()}")
    }

    fun infoLog(log: String) {
        crashlytics.log(log)
    }

    private fun saveKeys() {
        crashlytics.setCustomKey("session.activeLevel", sessionActiveLevel)
        crashlytics.setCustomKey("user.email", userEmail)
        crashlytics.setCustomKey("user.name", userName)
        crashlytics.setCustomKey("user.school", userSchool)
        crashlytics.setCustomKey("network", network)
        crashlytics.setCustomKey("country.id", countryId)
        crashlytics.setCustomKey("company.id", companyId)
        crashlytics.setCustomKey("rol.id", rolId)
        // Custom keys and the user id are sent together, so every key reflects the same stored
        // snapshot.
        crashlytics.setUserId(userId)
    }

    fun setCrashlyticsKeyValues(
        network: String,
        userEmail: String,
        userName: String,
        userSchool: String,
        sessionActiveLevel: String,
        contryId: String,
        companyId: String,
        rolId: String,
        userId: String,
    ) {
        this.sessionActiveLevel = sessionActiveLevel
        this.userEmail = userEmail
        this.userName = userName
        this.userSchool = userSchool
        this.network = network
        this.countryId = contryId
        this.companyId = companyId
        this.rolId = rolId
        this.userId = userId
    }

    /**
     * Logged-out reset: keeps only the given network and puts every other field back to its
     * initial value.
     */
    fun setCrashlyticsKeyValues(
        network: String,
    ) {
        this.network = network
        this.sessionActiveLevel = ""
        this.userEmail = ""
        this.userName = ""
        this.userSchool = ""
        this.countryId = ""
        this.companyId = ""
        this.rolId = ""
        this.userId = "User not logged"
    }

    fun specificLog(message: String) {
        crashlytics.log(message)
    }

    fun sendResourceInfoException(resourceInfoException: Exception) {
        // Uses a fresh getInstance call rather than the cached crashlytics field.
        FirebaseCrashlytics.getInstance().recordException(resourceInfoException)
    }

    fun sendCustomKey(resourceInfoException: Map<String, Any?>) {
        // Each entry becomes a string key. Null values are sent as the literal text "null" and
        // others through toString, so 3 becomes "3". Repeating a key name overwrites the earlier
        // value.
        resourceInfoException.forEach { (key, value) ->
            crashlytics.setCustomKey(key, value?.toString() ?: "null")
        }
    }
}
