/*
 * Wraps SifApiServices one-to-one, adding a timeout fallback to the user-info and user-articles
 * calls. When either call times out, the SocketTimeoutException is printed and turned into a
 * synthetic 504 error Response with a small JSON body, so callers handle it like any failed HTTP
 * reply. The company and peripherals calls have no wrapper, so their exceptions reach the caller.
 */
package com.caltenor.data.datasource.remote.login

import com.caltenor.data.model.login.modelgrades.CronoSessionGradeDto
import com.caltenor.data.model.login.modelunousers.CronoSessionDto
import com.caltenor.data.model.login.modeluserarticles.UserArticlesDto
import com.caltenor.data.model.peripherals.modelperipherals.PeripheralsItemsDto
import java.net.SocketTimeoutException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class SifDataSource(private val sifApiService: SifApiServices) {

    suspend fun getUserInfoFromSIFServices(userName: String?, token: String?): Response<CronoSessionDto> {
        return try {
            sifApiService.getUserInfoFromSIFServices(userName, token)
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            // Response.error yields isSuccessful false, a null body() and this JSON as
            // errorBody(); it requires a code of at least 400, which 504 meets.
            Response.error(
                504,
                """{"error":"Timeout"}""".toResponseBody("application/json".toMediaTypeOrNull())
            )
        }
    }


    /**
     * Any exception, timeouts included, propagates to the caller here.
     */
    suspend fun getCompanyFromSIFServices(schoolLevelCompanyId: String?, schoolLevelRefId: String?, token: String?): Response<CronoSessionGradeDto> {
        return sifApiService.getCompanyFromSIFServices(schoolLevelCompanyId,schoolLevelRefId, token)
    }


    suspend fun getCompanyPeripheralsNewsFile(schoolLevelCompanyId: String?, paisRefId:String?,  lastRefId:String?,  tipoNoticia:String?,  tipoDisp:String?, token: String?): Response<PeripheralsItemsDto> {
        return sifApiService.getCompanyPeripheralsNewsFile(schoolLevelCompanyId, paisRefId,lastRefId, tipoNoticia, tipoDisp, token)
    }

    suspend fun getUserArticlesFromSIF(
        personRefId: String?,
        schoolLevelSessionRefId: String?,
        roleRefId: String?,
        token: String?
    ): Response<UserArticlesDto> {
        // Only SocketTimeoutException is caught; other exceptions still propagate.
        return try {
            sifApiService.getUserArticlesFromSIF(
                personRefId,
                schoolLevelSessionRefId,
                roleRefId,
                token
            )
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            Response.error(
                504,
                "{\"error\":\"Timeout\"}".toResponseBody("application/json".toMediaTypeOrNull())
            )
        }
    }




}
