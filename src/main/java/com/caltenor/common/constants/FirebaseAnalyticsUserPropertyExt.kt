/*
 * Maps each property to its analytics key. Java calls it as
 * FirebaseAnalyticsUserPropertyKt.getUserProperty(ROLE).
 */
@file:JvmName("FirebaseAnalyticsUserPropertyKt")

package com.caltenor.common.constants

fun FirebaseAnalyticsUserProperty.getUserProperty(): String {
    return when (this) {
        FirebaseAnalyticsUserProperty.ROLE -> "stnRol"
    }
}
