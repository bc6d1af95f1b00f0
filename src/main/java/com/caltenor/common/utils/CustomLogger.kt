/*
 * Wraps the CustomLog singleton so log writes and the stored Context are reached through one
 * injectable object.
 */
package com.caltenor.common.utils

import android.content.Context
import es.sdos.customlogger.log.CustomLog
import es.sdos.customlogger.log.LogType

class CustomLogger(private val context: Context) {

    fun writeDataInDocument(loginType: LogType, message: String) {
        CustomLog.getInstance().writeData(loginType, message)
    }

    fun provideContext(): Context {
        return context
    }
}
