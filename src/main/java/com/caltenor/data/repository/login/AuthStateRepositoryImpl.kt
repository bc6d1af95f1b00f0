/*
 * Implements AuthStateRepository by forwarding each call unchanged to the injected
 * AuthStateDataSource. It holds no state of its own.
 */
package com.caltenor.data.repository.login

import com.caltenor.data.datasource.local.login.AuthStateDataSource

import net.openid.appauth.AuthState

class AuthStateRepositoryImpl(
    private val authStateDataSource: AuthStateDataSource
): AuthStateRepository {

    override fun saveAuthState(authState: AuthState) {
        authStateDataSource.saveAuthState(authState)
    }

    /**
     * A null from the data source passes straight through, so callers must handle a missing state.
     */
    override fun getAuthState(): AuthState? {
        return authStateDataSource.getAuthState()
    }

    override fun clearAuthState() {
        authStateDataSource.clearAuthState()
    }
}
