/*
 * Gson wrapper whose "schoolPeriod" key holds a list of SchoolPeriodDataDto.
 */
package com.caltenor.data.model.login.modelunousers

import com.google.gson.annotations.SerializedName

data class SchoolPeriodDto(
    @SerializedName("schoolPeriod")
    val schoolPeriod: List<SchoolPeriodDataDto>?
)
