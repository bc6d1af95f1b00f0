/*
 * Gives any object a log tag equal to its runtime class's simple name; anonymous classes give an
 * empty string.
 */
package com.caltenor.common.extension

val Any.TAG : String
    get() = this::class.java.simpleName
