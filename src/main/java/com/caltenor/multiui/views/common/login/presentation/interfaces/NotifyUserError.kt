/*
 * Lambda-implementable callback taking an Int message and a Long user id.
 */
package com.caltenor.multiui.views.common.login.presentation.interfaces

fun interface NotifyUserError {
    fun notifyError(message: Int, userId: Long)
}
