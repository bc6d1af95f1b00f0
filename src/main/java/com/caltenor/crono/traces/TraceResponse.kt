/*
 * Sealed result: Success holds a response, Error holds an error, both paired with an endpoint
 * string.
 */
package com.caltenor.crono.traces

sealed class TraceResponse<out T, out L> {
    class Success(val response: String, val noSlashLRSEndpoint: String) : TraceResponse<String, String>()
    class Error(val error: String, val noSlashLRSEndpoint: String) : TraceResponse<String, String>()
}
