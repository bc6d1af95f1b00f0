/*
 * Contract to store, read and clear an AppAuth AuthState; reading may return null.
 */
package com.caltenor.data.repository.login

import net.openid.appauth.AuthState

interface AuthStateRepository {
    fun saveAuthState(authState: AuthState)
    fun getAuthState(): AuthState?
    fun clearAuthState()
}
