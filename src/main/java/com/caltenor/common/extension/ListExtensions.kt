/*
 * Prefix check by element equality: [1,2,3] starts with [1,2] but not with [2]. An empty list is a
 * prefix of any list.
 */
package com.caltenor.common.extension

inline fun <reified T> List<T>.startsWith(list: List<T>): Boolean {
    if (this.size >= list.size) {
        for (i in 0 until list.size) {
            if (this[i] != list[i]) {
                return false
            }
        }
    } else {
        return false
    }
    return true
}
