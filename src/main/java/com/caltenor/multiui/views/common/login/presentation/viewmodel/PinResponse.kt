/*
 * Outcome of saving or checking a PIN: Success carries text and PIN, Error a message.
 */
package com.caltenor.multiui.views.common.login.presentation.viewmodel

sealed class PinResponse<out T> {
    class Success(val response: String, val pin: String) : PinResponse<String>()

    class Error(val error: String) : PinResponse<String>()
}
