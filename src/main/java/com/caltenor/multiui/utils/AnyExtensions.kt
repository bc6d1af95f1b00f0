/*
 * Gives every object a TAG holding its runtime class's simple name.
 */
package com.caltenor.multiui.utils

val Any.TAG: String
    get() {
        return this::class.java.simpleName
    }
