/*
 * Retrofit interface for four GET endpoints under /sif/v3, each a suspend call that returns the
 * raw Response so callers inspect status codes themselves. Callers pass the full Authorization
 * header value. The paths begin with a slash, so Retrofit resolves them against the host root and
 * ignores any path part of the base URL.
 */
package com.caltenor.data.datasource.remote.login

import com.caltenor.data.model.login.modelgrades.CronoSessionGradeDto
import com.caltenor.data.model.login.modelunousers.CronoSessionDto
import com.caltenor.data.model.login.modeluserarticles.UserArticlesDto
import com.caltenor.data.model.peripherals.modelperipherals.PeripheralsItemsDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface SifApiServices {

    /**
     * The path parameters are nullable here, but Retrofit rejects a null path value with an
     * IllegalArgumentException before sending.
     */
    @GET("/sif/v3/unoUsers/{userName}/userRolesHistory")
    suspend fun getUserInfoFromSIFServices(
        @Path("userName") userName: String?,
        @Header("Authorization") authorization: String?
    ): Response<CronoSessionDto>

    /**
     * A null authorization value is skipped by Retrofit, so the request goes out without that
     * header rather than failing.
     */
    @GET("/sif/v3/empresas/{empresaRefId}/schoolLevel/{schoolLevelRefId}/grades")
    suspend fun getCompanyFromSIFServices(
        @Path("empresaRefId") empresaRefId: String?,
        @Path("schoolLevelRefId") schoolLevelRefId: String?,
        @Header("Authorization") authorization: String?
    ): Response<CronoSessionGradeDto>

    /**
     * Five path segments are filled in declaration order, so a null in any of them fails the call
     * before it is sent.
     */
    @GET("/sif/v3/empresas/{empresaRefId}/pais/{paisRefId}/last_id/{lastRefId}/type/{tipoNoticia}/source/{tipoDisp}")
    suspend fun getCompanyPeripheralsNewsFile(
        @Path("empresaRefId") empresaRefId: String?,
        @Path("paisRefId") paisRefId: String?,
        @Path("lastRefId") lastRefId: String?,
        @Path("tipoNoticia") tipoNoticia: String?,
        @Path("tipoDisp") tipoDisp: String?,
        @Header("Authorization") authorization: String?
    ): Response<PeripheralsItemsDto>

    /**
     * Non-2xx replies come back as an unsuccessful Response; only transport failures throw.
     */
    @GET("/sif/v3/unoUser/{personRefId}/schoolLevelSession/{schoolLevelSessionRefId}/roles/{roleRefId}/articles")
    suspend fun getUserArticlesFromSIF(
        @Path("personRefId") personRefId: String?,
        @Path("schoolLevelSessionRefId") schoolLevelSessionRefId: String?,
        @Path("roleRefId") roleRefId: String?,
        @Header("Authorization") authorization: String?
    ): Response<UserArticlesDto>
}
