/*
 * Gson model of a profile with a numeric id, a name and a code, each nullable.
 */
package com.caltenor.data.model.login.modelunousers

import com.google.gson.annotations.SerializedName

data class ProfileDataDto(
    @SerializedName("profileId")
    val profileId: Int?,
    @SerializedName("profile")
    val profile: String?,
    @SerializedName("profileCode")
    val profileCode: String?
)
