/*
 * Null-safe checks that an Activity exists and is not finishing before it is used.
 */
package com.caltenor.common.extension

import android.app.Activity

fun Activity?.canUse(): Boolean {
    return (this != null && !this.isFinishing)
}

/**
 * Gives null for both a null Activity and a finishing one.
 */
fun Activity?.getIfActive(): Activity? {
    return if(canUse()) this else null
}
