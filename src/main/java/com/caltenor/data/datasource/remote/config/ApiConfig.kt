/*
 * Supplies a base URL string as a read-only property.
 */
package com.caltenor.data.datasource.remote.config

interface ApiConfig {
    val baseUrl: String
}
