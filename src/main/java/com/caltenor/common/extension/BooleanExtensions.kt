/*
 * Treats a nullable Boolean as true only when it is exactly true, so null and false both give
 * false.
 */
package com.caltenor.common.extension

fun Boolean?.isTrue():Boolean{
    return this == true
}
