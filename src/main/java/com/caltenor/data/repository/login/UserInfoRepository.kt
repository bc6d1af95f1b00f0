/*
 * Suspending contract for two SIF lookups: user info by user name, and company data by school
 * level ids. Each returns a nullable Retrofit Response.
 */
package com.caltenor.data.repository.login

import com.caltenor.data.model.login.modelgrades.CronoSessionGradeDto
import com.caltenor.data.model.login.modelunousers.CronoSessionDto

import retrofit2.Response

interface UserInfoRepository {
    suspend fun getUserInfoFromSIFServices(
        userName: String?,
        token: String?
    ): Response<CronoSessionDto>?

    suspend fun getCompanyFromSIFServices(
        schoolLevelCompanyId: String?,
        schoolLevelRefId: String?,
        token: String?
    ): Response<CronoSessionGradeDto>?
}
