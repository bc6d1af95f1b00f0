/*
 * Pairs a Long subject with a list of ProgressDataEntity items, all Parcelable.
 */
package com.caltenor.multiui.data.entities

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class WidgetProgressDataEntity(val subject: Long, val progress: ArrayList<ProgressDataEntity>) : Parcelable
