/*
 * Gson model holding only the nullable refId of an article's type.
 */
package com.caltenor.data.model.login.modeluserarticles

import com.google.gson.annotations.SerializedName

data class ArticleTypeDto(
    @SerializedName("refId")
    val refId: String?
)
