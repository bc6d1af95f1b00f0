/*
 * Gson fills one peripheral entry from the JSON keys id, link and timeUntilExpiration. Every field
 * is nullable, so a missing key leaves null.
 */
package com.caltenor.data.model.peripherals.modelperipherals

import com.google.gson.annotations.SerializedName

private const val ID = "id"
private const val LINK = "link"
private const val TIME_UNTIL_EXPIRATION = "timeUntilExpiration"
private const val LGMM = "LGMM"

data class PeriphericalDto (
    @SerializedName(ID) val id: Int?,
    @SerializedName(LINK) val link: String?,
    @SerializedName(TIME_UNTIL_EXPIRATION) val timeUntilExpiration : String?
)
