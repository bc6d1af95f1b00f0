/*
 * Keeps one AppAuth AuthState in a KeyValueStorage as JSON under the fixed key "auth_state", so
 * each save replaces the previously stored state.
 */
package com.caltenor.data.datasource.local.login

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.caltenor.data.datasource.local.login.interfaces.KeyValueStorage
import com.caltenor.data.util.AuthStateAdapter
import net.openid.appauth.AuthState

class AuthStateDataSourceImpl(
    private val storage: KeyValueStorage // Inyectamos la interfaz, no la implementación concreta
) : AuthStateDataSource {

    /**
     * Registered so that Gson converts AuthState through AuthStateAdapter.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(AuthState::class.java, AuthStateAdapter())
        .create()

    override fun saveAuthState(authState: AuthState) {
        val json = gson.toJson(authState)
        storage.save("auth_state", json)
    }

    override fun getAuthState(): AuthState? {
        val json = storage.get("auth_state")
        // Returns null when nothing is stored under the key.
        return json?.let { gson.fromJson(it, AuthState::class.java) }
    }

    override fun clearAuthState() {
        storage.clear("auth_state")
    }
}
