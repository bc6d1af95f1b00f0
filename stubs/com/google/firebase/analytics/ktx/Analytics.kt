// Stand-in for the Firebase Analytics KTX extensions (the service is not rebuilt here):
// Firebase.analytics and the logEvent(name) { param(...) } builder.
package com.google.firebase.analytics.ktx

import android.app.ActivityThread
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(ActivityThread.currentApplication())

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}
