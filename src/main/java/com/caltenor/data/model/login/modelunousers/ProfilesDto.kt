/*
 * Wraps the JSON "profile" array; a missing key leaves the list null.
 */
package com.caltenor.data.model.login.modelunousers

import com.google.gson.annotations.SerializedName

data class ProfilesDto(
    @SerializedName("profile")
    val profile: List<ProfileDataDto>?
)
