/*
 * Holds one school record read by Gson: id, code and name for the school, its country, language
 * and time zone, plus a nested list of school periods.
 */
package com.caltenor.data.model.login.modelunousers

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson fills fields reflectively, so any key absent from the JSON
 * stays null whatever the Kotlin type says.
 */
data class SchoolDataDto(
    @SerializedName("schoolId")
    val schoolId: Int?,
    @SerializedName("school")
    val school: String?,
    @SerializedName("schoolCode")
    val schoolCode: String?,
    @SerializedName("countryId")
    val countryId: Int?,
    @SerializedName("countryCode")
    val countryCode: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("languageId")
    val languageId: Int?,
    @SerializedName("languageCode")
    val languageCode: String?,
    @SerializedName("language")
    val language: String?,
    @SerializedName("timeZoneId")
    val timeZoneId: Int?,
    @SerializedName("timeZoneCode")
    val timeZoneCode: String?,
    @SerializedName("timeZone")
    val timeZone: String?,
    @SerializedName("schoolPeriods")
    val schoolPeriods: List<SchoolPeriodDto>?
)
