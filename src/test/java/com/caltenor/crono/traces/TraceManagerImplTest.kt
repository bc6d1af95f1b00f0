/*
 * Exercises TraceManagerImpl in LOCAL mode only, built with null as its first argument and a
 * TraceLocalManager, so state and statement traces are stored and read on the device. Each test
 * uses its own user id, 1001 to 1003, so listings by user or by filter see only that test's
 * traces. The callbacks must have run by the time each call returns, because the values they set
 * are checked on the next line.
 */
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
        // The cast throws ClassCastException if the response is not a Success.
        traces.getStateTrace(TraceMode.LOCAL, "act-1", "agent", "state-1", "1") { read = (it as TraceResponse.Success).response }
        assertEquals("{\"page\":3}", read)

        val statement = TraceDB(identifier = "statement-1", userId = "1001", activityId = "act-1", content = "{\"verb\":\"completed\"}", traceType = TraceType.STATEMENT.toString())
        traces.postStatementTrace(TraceMode.LOCAL, statement.content, statement, "1") {}
        // Both the state and the statement count as unsent until an upload is recorded.
        assertEquals(setOf("state-1", "statement-1"), traces.getAllUnsentTraces(false).map { it.identifier }.toSet())

        statement.dateUpload = Date()
        statement.code = "records"
        // Marking the statement uploaded takes it off the unsent list and keeps its dateUpload and
        // code.
        traces.updateTraceUpload(statement, true)
        assertEquals(listOf("state-1"), traces.getAllUnsentTraces(false).map { it.identifier })
        // single() also checks that user 1001 has exactly one statement trace.
        val sent = traces.getAllStatementTracesByUserId("1001").single()
        assertTrue(sent.isUpload)
        assertEquals("records", sent.code)
    }

    @Test
    fun filteringFromACreationDateOnlyListsTheLaterTraces() {
        // Creation times of 1,000 s and 3,000 s after the epoch, on either side of the 2,000 s
        // from-date below.
        for ((id, time) in listOf("before-1" to 1_000_000L, "after-1" to 3_000_000L)) {
            val trace = TraceDB(identifier = id, userId = "1002", content = "{}", traceType = TraceType.STATEMENT.toString(), dateCreation = Date(time))
            traces.postStatementTrace(TraceMode.LOCAL, trace.content, trace, "1") {}
        }
        // Only the from-date and the user id are given; the empty strings and nulls leave the
        // other criteria unset.
        assertEquals(listOf("after-1"), traces.getFilteredTraces("", "", Date(2_000_000), null, null, null, "1002").map { it.identifier })
    }

    @Test
    fun anHourWindowAcrossMidnightListsTheNightTraces() {
        // 23:30 and 12:00 UTC; the window runs from 22:00 to 01:00
        for ((id, time) in listOf("night-1" to 84_600_000L, "noon-1" to 43_200_000L)) {
            val trace = TraceDB(identifier = id, userId = "1003", content = "{}", traceType = TraceType.STATEMENT.toString(), dateCreation = Date(time))
            traces.postStatementTrace(TraceMode.LOCAL, trace.content, trace, "1") {}
        }
        // The start, 79,200,000 ms, is later than the end, 3,600,000 ms, so only a window that
        // wraps past midnight takes in 84,600,000 and leaves out noon at 43,200,000.
        assertEquals(listOf("night-1"), traces.getFilteredTraces("", "", null, null, Date(79_200_000), Date(3_600_000), "1003").map { it.identifier })
    }
}
