/*
 * Gson wrapper for a single nullable refId, used by UserArticlesDto for its references.
 */
package com.caltenor.data.model.login.modeluserarticles

import com.google.gson.annotations.SerializedName

data class RefIdDto(
    @SerializedName("refId")
    val refId: String?
)
