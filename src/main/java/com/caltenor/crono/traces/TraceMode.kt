/*
 * Selects where TraceManagerImpl sends a trace operation: local, remote or both.
 */
package com.caltenor.crono.traces

enum class TraceMode {
    LOCAL,
    REMOTE,
    BOTH
}
