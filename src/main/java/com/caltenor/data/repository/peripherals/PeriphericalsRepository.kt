/*
 * Declares the data-layer contract for fetching a company's peripherals news file, returning the
 * raw Retrofit response so callers inspect status and body.
 */
package com.caltenor.data.repository.peripherals

import com.caltenor.data.model.peripherals.modelperipherals.PeripheralsItemsDto
import retrofit2.Response

interface PeriphericalsRepository {

    suspend fun getCompanyPeripheralsNewsFile(
        schoolLevelCompanyId: String,
        paisRefId: String,
        lastRefId: String,
        tipoNoticia: String,
        tipoDisp: String,
        token: String
    ): Response<PeripheralsItemsDto>
}
