/*
 * Implements UserArticlesRepository by passing the person, school level session, role and token
 * straight to SifDataSource.getUserArticlesFromSIF.
 */
package com.caltenor.data.repository.login

import com.caltenor.data.datasource.remote.login.SifDataSource
import com.caltenor.data.model.login.modeluserarticles.UserArticlesDto

import retrofit2.Response

class UserArticlesRepositoryImpl(
    private val sifDataSource: SifDataSource
): UserArticlesRepository {
    override suspend fun getUserArticles(
        personRefId: String?,
        schoolLevelSessionRefId: String?,
        roleRefId: String?,
        token: String?
    ): Response<UserArticlesDto>? {

        // Arguments are passed by name, so reordering the parameters cannot swap the reference
        // ids. The Response, or null, is returned unchanged.
        return sifDataSource.getUserArticlesFromSIF(
            personRefId = personRefId,
            schoolLevelSessionRefId = schoolLevelSessionRefId,
            roleRefId = roleRefId,
            token = token
        )
    }

}
