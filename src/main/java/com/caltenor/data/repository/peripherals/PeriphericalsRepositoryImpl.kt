/*
 * Implements the peripherals repository by passing every argument unchanged and in the same order
 * to the SIF remote data source. The Retrofit response, including error statuses, goes back to the
 * caller untouched.
 */
package com.caltenor.data.repository.peripherals

import com.caltenor.data.datasource.remote.login.SifDataSource
import com.caltenor.data.model.peripherals.modelperipherals.PeripheralsItemsDto
import retrofit2.Response

class PeriphericalsRepositoryImpl(private val sifDataSource: SifDataSource) : PeriphericalsRepository {

    override suspend fun getCompanyPeripheralsNewsFile(
        schoolLevelCompanyId: String,
        paisRefId: String,
        lastRefId: String,
        tipoNoticia: String,
        tipoDisp: String,
        token: String
    ): Response<PeripheralsItemsDto> = sifDataSource.getCompanyPeripheralsNewsFile(
        schoolLevelCompanyId,
        paisRefId, lastRefId, tipoNoticia, tipoDisp, token
    )

}
