/*
 * Null-to-zero defaults and small arithmetic helpers.
 */
package com.caltenor.common.extension

fun Int?.orZero() = this ?: 0

fun Float?.orZero() = this ?: 0f

fun Long?.orZero() = this ?: 0L

/**
 * Also correct for negatives: -3 % 2 is -1, so it counts as odd.
 */
fun Int.isEven(): Boolean {
    return this % 2 == 0
}

fun Float.square() = this * this

fun Int.square() = this * this
