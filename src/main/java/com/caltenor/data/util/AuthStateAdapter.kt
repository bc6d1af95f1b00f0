/*
 * Bridges Gson and AppAuth. serialize stores AuthState's own JSON string under the stateJson key
 * of a new object, and deserialize reads that key back through AuthState.jsonDeserialize, so each
 * side expects the other's format.
 */
package com.caltenor.data.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import net.openid.appauth.AuthState
import java.lang.reflect.Type

/**
 * Using to serialize / deserialize the Auth State in JSON format
 */
class AuthStateAdapter : JsonSerializer<AuthState>, JsonDeserializer<AuthState> {

    override fun serialize(
        src: AuthState?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // A null source still yields an empty object, not JSON null.
        return JsonObject().apply {
            src?.let {
                addProperty(STATE_JSON, it.jsonSerializeString())
            }
        }
    }

    override fun deserialize(
        json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext
    ): AuthState? {
        // Null or non-object input gives a null state instead of throwing.
        return if (json != null && json.isJsonObject) {
            // An object without a string stateJson entry makes this call throw.
            AuthState.jsonDeserialize(json.asJsonObject[STATE_JSON].asString)
        } else {
            null
        }
    }
}
