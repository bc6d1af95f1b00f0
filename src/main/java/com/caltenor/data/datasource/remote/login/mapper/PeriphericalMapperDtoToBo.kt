/*
 * Maps a peripheral DTO to the domain peripheral object.
 */
package com.caltenor.data.datasource.remote.login.mapper

import com.caltenor.data.model.peripherals.modelperipherals.PeriphericalDto
import com.caltenor.domain.models.peripherals.PeriphericalBO

/**
 * The DTO id becomes the version, and the caller supplies the type.
 */
fun PeriphericalDto.toBO(type: String) = PeriphericalBO(
    link = link,
    version = id,
    type = type
)
