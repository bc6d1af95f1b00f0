/*
 * Gson wrapper nesting one ArticleDto under the JSON key "article".
 */
package com.caltenor.data.model.login.modeluserarticles

import com.google.gson.annotations.SerializedName

data class UserArticleDto(
    @SerializedName("article")
    val article: ArticleDto?
)
