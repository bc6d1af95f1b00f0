/*
 * Gson model for a grade list response; the list is null when the key is absent.
 */
package com.caltenor.data.model.login.modelgrades

import com.google.gson.annotations.SerializedName

data class CronoSessionGradeDto(
    @SerializedName("gradeList")
    val gradeList: List<GradeDataDto>?
)
