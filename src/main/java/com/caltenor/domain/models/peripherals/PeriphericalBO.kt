/*
 * Domain model of a peripheral entry; every field is nullable but defaults to a non-null value.
 */
package com.caltenor.domain.models.peripherals

data class PeriphericalBO(
    val link: String? = DEFAULT_STRING,
    val version: Int? = DEFAULT_INT,
    val type: String? = DEFAULT_STRING
)
