/*
 * Logs a teacher in and records a login time, a settings entry, a content access and a message
 * through the stats singleton. It checks that the message reaches the log file, then sends the
 * pending tracks to the statistics server started in setUp. The test polls for up to 20 seconds
 * until the server has a request and no track is pending. It then reads the uploaded JSON to check
 * the user id, the usage descriptions in order, and the four ids of the content access.
 */
package com.caltenor.crono.stats

import android.os.Environment
import com.caltenor.common.constants.CUSTOM_LOG_FILE_NAME
import com.caltenor.common.constants.CUSTOM_LOG_MAIN_FOLDER
import com.caltenor.common.constants.CUSTOM_LOG_SUBFOLDER
import com.caltenor.crono.LoggedIn
import com.caltenor.crono.communication.event.manager.CronoEventBus
import com.caltenor.host.servers.StandInServers
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Usage statistics through the trackers the app starts (Google Analytics to the log, Caltenor BI uploaded). */
@RunWith(RobolectricTestRunner::class)
class CronoManagerStatsTest {

    private val stats get() = CronoManagerStats.sharedInstance()

    @Before
    fun startServers() {
        // Only this test's upload: no send left waiting for a server discovery the app start began.
        CronoEventBus.unsubscribe(stats)
        // The received list is cleared so the size check counts only this test's upload.
        StandInServers.start().stats().clear()
    }

    @After
    fun stopServers() {
        // Logout runs before the servers stop, so the next test starts logged out.
        LoggedIn.logout()
        StandInServers.stop()
    }

    @Test
    fun tracksUsageAndContentAccessAndUploadsThemToTheStatisticsServer() {
        LoggedIn.login(LoggedIn.user(1001, LoggedIn.TEACHER))
        stats.trackLoginTime()
        // The upload shows this entry's description as "MenuSettings/BorrarContenido", the screen
        // and path joined.
        stats.trackAppUsageWithMessage(stats.formatMessage("MenuSettings", "/BorrarContenido", "", false))
        // The ids go in as strings and come back in the upload as numbers under resourceId,
        // subjectId, schoolClassId and collectionId.
        stats.trackContentAccessWithResourceId("41", "61", "31", "51", null)
        stats.trackMessage("News opened", "Home")
        val log = File(Environment.getExternalStorageDirectory(), "$CUSTOM_LOG_MAIN_FOLDER/$CUSTOM_LOG_SUBFOLDER/$CUSTOM_LOG_FILE_NAME")
        // The message is in the log file before any upload is sent.
        assertTrue(log.readText().contains("News opened"))

        stats.sendCaltenorBIStats()

        val received = StandInServers.get().stats().received()
        val deadline = System.currentTimeMillis() + 20_000
        // The loop also waits when a request has arrived but tracks are still counted as pending;
        // after 20 s the asserts below report whatever state was reached.
        while ((received.isEmpty() || stats.cronoTrackerCaltenorBI.tracksPendingToSend > 0) && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(0, stats.cronoTrackerCaltenorBI.tracksPendingToSend)
        assertEquals(1, received.size)
        // Exactly one user entry is expected, since only user 1001 was tracked.
        val user = JsonParser.parseString(received[0].body).asJsonObject["stats"].asJsonObject["userStats"].asJsonArray.single().asJsonObject
        assertEquals(1001, user["user_id"].asInt)
        // The message from trackMessage is among appUsage too, after the settings entry, in
        // tracking order.
        assertEquals(listOf("MenuSettings/BorrarContenido", "News opened"), user["appUsage"].asJsonArray.map { it.asJsonObject["elementDescription"].asString })
        val access = user["contentAccess"].asJsonArray.single().asJsonObject["commonContent"].asJsonArray.single().asJsonObject
        assertEquals(listOf(41, 61, 31, 51), listOf("resourceId", "subjectId", "schoolClassId", "collectionId").map { access[it].asInt })
    }
}
