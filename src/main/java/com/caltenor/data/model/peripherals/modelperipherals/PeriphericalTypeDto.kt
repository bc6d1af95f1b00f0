/*
 * Holds one peripheral entry for each of the JSON keys CFMM, NN, NI and LGMM. Gson leaves a slot
 * null when its key is absent from an items element.
 */
package com.caltenor.data.model.peripherals.modelperipherals

import com.google.gson.annotations.SerializedName

private const val CFMM = "CFMM"
private const val NN = "NN"
private const val NI = "NI"
private const val LGMM = "LGMM"

data class PeriphericalTypeDto (
    @SerializedName(CFMM) val cfmm: PeriphericalDto?,
    @SerializedName(NN) val nn: PeriphericalDto?,
    @SerializedName(NI) val ni: PeriphericalDto?,
    @SerializedName(LGMM) val lgmm : PeriphericalDto?
)
