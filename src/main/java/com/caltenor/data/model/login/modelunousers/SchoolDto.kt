/*
 * Wraps the JSON "school" array of school records; a missing key leaves it null.
 */
package com.caltenor.data.model.login.modelunousers

import com.google.gson.annotations.SerializedName

data class SchoolDto(
    @SerializedName("school")
    val school: List<SchoolDataDto>?
)
