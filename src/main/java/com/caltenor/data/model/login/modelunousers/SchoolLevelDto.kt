/*
 * Wraps the JSON "schoolLevel" array; a missing key leaves it null.
 */
package com.caltenor.data.model.login.modelunousers

import com.google.gson.annotations.SerializedName

data class SchoolLevelDto(
    @SerializedName("schoolLevel")
    val schoolLevel: List<SchoolLevelDataDto>?
)
