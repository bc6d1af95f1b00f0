/*
 * Widens an Int to a Long; the value and sign stay the same.
 */
package com.caltenor.multiui.utils

fun convertToLong(value: Int): Long = value.toLong()
