/*
 * Implements UserInfoRepository by forwarding both suspending calls to SifDataSource with named
 * arguments. It adds no caching, mapping or error handling, so callers receive the raw Response or
 * null.
 */
package com.caltenor.data.repository.login

import com.caltenor.data.datasource.remote.login.SifDataSource
import com.caltenor.data.model.login.modelgrades.CronoSessionGradeDto
import com.caltenor.data.model.login.modelunousers.CronoSessionDto

import retrofit2.Response

class UserInfoRepositoryImpl(
    private val sifDataSource: SifDataSource
): UserInfoRepository {

    override suspend fun getUserInfoFromSIFServices(
        userName: String?,
        token: String?
    ): Response<CronoSessionDto>? {

        // Because this function is suspend, it must run in a coroutine, and it suspends until the
        // data source returns.
        return sifDataSource.getUserInfoFromSIFServices(
            userName = userName,
            token = token
        )
    }

    override suspend fun getCompanyFromSIFServices(
        schoolLevelCompanyId: String?,
        schoolLevelRefId: String?,
        token: String?
    ): Response<CronoSessionGradeDto>? {

        // Both school level ids and the token are passed through unchecked, including nulls.
        return sifDataSource.getCompanyFromSIFServices(
            schoolLevelCompanyId =schoolLevelCompanyId ,
            schoolLevelRefId = schoolLevelRefId,
            token = token
        )
    }


}
