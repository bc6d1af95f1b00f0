/*
 * Context helpers for colours, the app label and device type. Each label check calls getAppName
 * and tests for a fixed word, so the result depends on the label of the running app.
 */
package com.caltenor.common.extension

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import androidx.core.content.ContextCompat

/**
 * A null Context falls back to white instead of resolving the resource.
 */
fun Context?.getSafeColor(resId: Int): Int {
    return if (this != null) {
        ContextCompat.getColor(this, resId)
    } else {
        Color.WHITE
    }
}

/**
 * A labelRes of zero means there is no label resource, so the raw nonLocalizedLabel is used
 * instead.
 */
fun Context.getAppName(): String {
    return if (this.applicationInfo.labelRes == 0)
        this.applicationInfo.nonLocalizedLabel.toString()
    else
        this.getString(this.applicationInfo.labelRes)
}

fun Context.isTablet(): Boolean {
    // Keeps only the screen size bits; large and extra-large layouts count as tablets, small and
    // normal as phones.
    return (this.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}

fun Context.isSmartphone(): Boolean {
    return !isTablet()
}

fun Context.isKepler(): Boolean {
    return getAppName().contains("Kepler")
}
fun Context.isEducate(): Boolean {
    return getAppName().contains("Educate")
}
fun Context.isFariasBrito(): Boolean {
    return getAppName().contains("Farias Brito")
}
fun Context.isCrescemos(): Boolean {
    return getAppName().contains("Crescemos")
}
fun Context.isUNOi(): Boolean {
    return getAppName().contains("UNOi")
}

/**
 * Accepts either of two words, matched case-sensitively because ignoreCase is false.
 */
fun Context.isCompartir(): Boolean {
    return getAppName().contains("Compartir", false) ||
            getAppName().contains("Compartilha", false)
}
