package com.caltenor.data.datasource.local.login.interfaces

/**
 * Interfaz que define el contrato para un almacén de clave-valor.
 */
interface KeyValueStorage {

    /**
     * Overwrites any value already stored under the key.
     */
    fun save(key: String, value: String)

    /**
     * Returns null when the key has no value.
     */
    fun get(key: String): String?

    fun clear(key: String)
}
