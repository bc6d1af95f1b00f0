/*
 * Bundles a percentage, a colour string and an id; @Parcelize generates the Parcelable
 * implementation.
 */
package com.caltenor.multiui.data.entities

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProgressDataEntity(val classPercent: Float,
                              val classColor: String,
                              val idClass: Long) : Parcelable
