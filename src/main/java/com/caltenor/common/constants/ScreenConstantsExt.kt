/*
 * Maps screens to tags. MyClasses gives "My classes" and Resource gives "Resources", so `name`
 * differs. A new screen fails to compile until it is mapped here.
 */
@file:JvmName("ScreenConstantsKt")

package com.caltenor.common.constants

fun ScreenConstants.getTag(): String {
    return when (this) {
        ScreenConstants.Login -> "Login"
        ScreenConstants.Dashboard -> "Dashboard"
        ScreenConstants.Settings -> "Settings"
        ScreenConstants.MyClasses -> "My classes"
        ScreenConstants.Schedule -> "Schedule"
        ScreenConstants.Links -> "Links"
        ScreenConstants.Camera -> "Camera"
        ScreenConstants.Resource -> "Resources"
    }
}
