/*
 * Gson maps the JSON "items" array onto a nullable list of peripheral type entries.
 */
package com.caltenor.data.model.peripherals.modelperipherals

import com.google.gson.annotations.SerializedName

private const val ITEMS = "items"

data class PeripheralsItemsDto (
    @SerializedName(ITEMS) val items: List<PeriphericalTypeDto>?
)
