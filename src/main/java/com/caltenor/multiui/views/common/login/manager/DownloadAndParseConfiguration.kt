/*
 * Single-method functional interface, so a lambda can serve as the callback.
 */
package com.caltenor.multiui.views.common.login.manager

fun interface DownloadAndParseConfiguration {
    fun continueWithProcess()
}
