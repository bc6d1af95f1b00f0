/*
 * Gson model of a session response: a person plus the fields serialized as t and p, each nullable.
 */
package com.caltenor.data.model.login.modelunousers

import com.google.gson.annotations.SerializedName

data class CronoSessionDto(
    @SerializedName("person")
    val person: PersonDto?,
    @SerializedName("t")
    val t: Int?,
    @SerializedName("p")
    val p: String?
)
