/*
 * Resolves string resource ids through the Context given at construction.
 */
package com.caltenor.common.utils

import android.content.Context

class StringUtils(private val context: Context) {

    fun getCommonString(stringId: Int): String {
        return context.getString(stringId)
    }
}
