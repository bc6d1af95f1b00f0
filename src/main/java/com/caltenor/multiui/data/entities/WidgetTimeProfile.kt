package com.caltenor.multiui.data.entities

import android.os.Parcelable

import com.google.firebase.database.IgnoreExtraProperties

import kotlinx.parcelize.Parcelize

/**
 * Firebase skips unknown keys on read instead of warning.
 */
@IgnoreExtraProperties
@Parcelize
data class WidgetTimeProfile(val totalTimeConsumed: Long) : Parcelable {

    // Not written to the parcel; only kept in memory
    var totalLocalTime: Long = 0

    /**
     * No-arg constructor required for Firebase deserialization.
     */
    constructor(): this(0)
}
