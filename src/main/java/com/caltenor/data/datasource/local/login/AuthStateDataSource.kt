/*
 * Contract for saving, reading and clearing a single AppAuth AuthState.
 */
package com.caltenor.data.datasource.local.login

import net.openid.appauth.AuthState

interface AuthStateDataSource {
    fun saveAuthState(authState: AuthState)
    fun getAuthState(): AuthState?
    fun clearAuthState()
}
