/*
 * Gson model holding only the reference id of a school level.
 */
package com.caltenor.data.model.login.modelgrades

import com.google.gson.annotations.SerializedName

data class SchoolLevelRefDto(
    @SerializedName("refId")
    val refId: String?
)
