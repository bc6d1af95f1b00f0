/*
 * Receives the list of TraceDB rows once a trace load completes.
 */
package com.caltenor.crono.traces

import com.caltenor.crono.core.storage.dao.TraceDB

interface GetAllTracesCallback {
    fun onTracesLoaded(traces: List<TraceDB>)
}
