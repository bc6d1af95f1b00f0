/*
 * Gson model of a person in a session response. It holds identity fields, a birth date split into
 * day, month and year, language and time zone each given as id, code and name, and the person's
 * schools. Every field is nullable, so any key missing from the JSON reads as null.
 */
package com.caltenor.data.model.login.modelunousers

import com.google.gson.annotations.SerializedName

data class PersonDto(
    @SerializedName("personId")
    val personId: Int?,
    @SerializedName("birthDay")
    val birthDay: Int?,
    @SerializedName("birthMonth")
    val birthMonth: Int?,
    @SerializedName("birthYear")
    val birthYear: Int?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("user")
    val user: String?,
    @SerializedName("surname")
    val surname: String?,
    @SerializedName("expired_password")
    val expired_password: Int?,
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
    @SerializedName("schools")
    val schools: List<SchoolDto>?
)
