/*
 * Gson model grouping person, role and articleList entries, with the references wrapped in
 * RefIdDto.
 */
package com.caltenor.data.model.login.modeluserarticles

import com.google.gson.annotations.SerializedName

/**
 * The schoolLevelSession property reads the JSON key "colegio_nivel_ciclo_id", so changing the
 * annotation string breaks parsing of that field.
 */
data class UserArticlesDto(
    @SerializedName("person")
    val person: RefIdDto?,

    @SerializedName("role")
    val role: RefIdDto?,

    @SerializedName("colegio_nivel_ciclo_id")
    val schoolLevelSession: RefIdDto?,

    @SerializedName("articleList")
    val articleList: List<UserArticleDto>?
)
