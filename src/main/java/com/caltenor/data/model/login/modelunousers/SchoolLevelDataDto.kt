/*
 * Describes one school level as Gson reads it, with its company id and parameter,
 * colegio_nivel_ciclo_id and nested profile wrappers.
 */
package com.caltenor.data.model.login.modelunousers

import com.google.gson.annotations.SerializedName

/**
 * Unlike SchoolDataDto's String codes, schoolLevelCode is an Int, so Gson rejects a non-numeric
 * code.
 */
data class SchoolLevelDataDto(
    @SerializedName("schoolLevelId")
    val schoolLevelId: Int?,
    @SerializedName("schoolLevelCode")
    val schoolLevelCode: Int?,
    @SerializedName("schoolLevel")
    val schoolLevel: String?,
    @SerializedName("schoolLevelCompanyId")
    val schoolLevelCompanyId: Int?,
    @SerializedName("schoolLevelCompanyParameter")
    val schoolLevelCompanyParameter: String?,
    @SerializedName("colegio_nivel_ciclo_id")
    val colegio_nivel_ciclo_id: Int?,
    @SerializedName("profiles")
    val profiles: List<ProfilesDto>?
)
