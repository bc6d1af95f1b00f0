/*
 * Gson model for one school period; every field is nullable, so missing JSON keys become null.
 */
package com.caltenor.data.model.login.modelunousers

import com.google.gson.annotations.SerializedName

/**
 * The schoolLevels field nests a list of SchoolLevelDto.
 */
data class SchoolPeriodDataDto(
    @SerializedName("schoolPeriodId")
    val schoolPeriodId: Int?,
    @SerializedName("schoolPeriod")
    val schoolPeriod: String?,
    @SerializedName("schoolPeriodCode")
    val schoolPeriodCode: String?,
    @SerializedName("schoolPeriodActive")
    val schoolPeriodActive: Boolean?,
    @SerializedName("schoolLevels")
    val schoolLevels: List<SchoolLevelDto>?
)
