/*
 * Receives the outcome of one sign-in attempt: success or failure.
 */
package com.caltenor.multiui.data.remote

interface AuthCallback {
    fun onSuccess()
    fun onError()
}
