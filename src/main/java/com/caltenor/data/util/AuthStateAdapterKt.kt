/*
 * Holds the JSON key under which AuthStateAdapter stores serialized state.
 */
package com.caltenor.data.util

internal const val STATE_JSON = "stateJson"
