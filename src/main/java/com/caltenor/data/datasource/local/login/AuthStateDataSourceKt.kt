/*
 * Defines a file-private name for the auth state storage key.
 */
package com.caltenor.data.datasource.local.login

private const val AUTH_STATE_KEY = "auth_state"
