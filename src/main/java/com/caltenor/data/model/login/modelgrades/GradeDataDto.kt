/*
 * Gson wrapper around one grade entry, which is null when the key is absent.
 */
package com.caltenor.data.model.login.modelgrades

import com.google.gson.annotations.SerializedName

data class GradeDataDto(
    @SerializedName("grade")
    val grade: GradeDto?
)
