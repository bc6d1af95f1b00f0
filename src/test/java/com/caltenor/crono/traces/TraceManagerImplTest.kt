package com.caltenor.crono.traces

import com.caltenor.crono.core.storage.dao.TraceDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** xAPI traces kept on the device (LOCAL mode) until they are uploaded. */
@RunWith(RobolectricTestRunner::class)
class TraceManagerImplTest {

    private val traces = TraceManagerImpl(null, TraceLocalManager())

    @Test
    fun localTracesAreKeptAndListedUntilUploaded() {
        val state = TraceDB(identifier = "state-1", userId = "1001", activityId = "act-1", content = "{\"page\":3}", traceType = TraceType.STATE.toString())
        traces.putStateTrace(TraceMode.LOCAL, "act-1", "agent", state.content, state, "1") {}
        var read: String? = null
        traces.getStateTrace(TraceMode.LOCAL, "act-1", "agent", "state-1", "1") { read = (it as TraceResponse.Success).response }
        assertEquals("{\"page\":3}", read)

        val statement = TraceDB(identifier = "statement-1", userId = "1001", activityId = "act-1", content = "{\"verb\":\"completed\"}", traceType = TraceType.STATEMENT.toString())
        traces.postStatementTrace(TraceMode.LOCAL, statement.content, statement, "1") {}
        assertEquals(setOf("state-1", "statement-1"), traces.getAllUnsentTraces(false).map { it.identifier }.toSet())

        statement.dateUpload = Date()
        statement.code = "records"
        traces.updateTraceUpload(statement, true)
        assertEquals(listOf("state-1"), traces.getAllUnsentTraces(false).map { it.identifier })
        val sent = traces.getAllStatementTracesByUserId("1001").single()
        assertTrue(sent.isUpload)
        assertEquals("records", sent.code)
    }
}
