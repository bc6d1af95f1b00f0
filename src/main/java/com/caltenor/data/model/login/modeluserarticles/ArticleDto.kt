/*
 * Gson model for an article: articleType nests an ArticleTypeDto, while refId, erpId and gradeId
 * stay nullable strings.
 */
package com.caltenor.data.model.login.modeluserarticles

import com.google.gson.annotations.SerializedName

data class ArticleDto(
    @SerializedName("refId")
    val refId: String?,

    @SerializedName("articleType")
    val articleType: ArticleTypeDto?,

    @SerializedName("erpId")
    val erpId: String?,

    @SerializedName("gradeId")
    val gradeId: String?
)
