/*
 * Session states; its only case, SessionEnded, carries a message string.
 */
package com.caltenor.multiui.views.common.login.presentation.viewmodel

sealed class SessionState {
    data class SessionEnded(val message: String) : SessionState()
}
