/*
 * Defaults for PeriphericalBO fields: empty string and zero.
 */
package com.caltenor.domain.models.peripherals

const val DEFAULT_STRING = ""
const val DEFAULT_INT = 0
