/*
 * Gson model of a grade: reference id, description, code, an ordering number and a school level
 * reference, all nullable.
 */
package com.caltenor.data.model.login.modelgrades

import com.google.gson.annotations.SerializedName

data class GradeDto(
    @SerializedName("refId")
    val refId: String?,
    @SerializedName("gradeDescription")
    val gradeDescription: String?,
    @SerializedName("schoolLevel")
    val schoolLevel: SchoolLevelRefDto?,
    @SerializedName("order")
    val order: Int?,
    @SerializedName("gradeCode")
    val gradeCode: String?
)
