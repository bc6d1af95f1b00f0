/*
 * Suspending contract to fetch a user's articles. It returns a nullable Retrofit Response, so
 * callers must check both for null and for the HTTP status.
 */
package com.caltenor.data.repository.login

import com.caltenor.data.model.login.modeluserarticles.UserArticlesDto

import retrofit2.Response

interface UserArticlesRepository {

    suspend fun getUserArticles(
        personRefId: String?,
        schoolLevelSessionRefId: String?,
        roleRefId: String?,
        token: String?
    ): Response<UserArticlesDto>?
}
