/*
 * Gets the logger from Koin, writes one entry under each of two categories and checks that both
 * are appended as the last two lines of the log file under external storage, each with its
 * category label in brackets before the text. Each line is cut after its second space, so a line
 * "a b [Login] user1001 signed in" compares as "[Login] user1001 signed in" whatever its first two
 * fields hold.
 */
package com.caltenor.common.utils

import android.os.Environment
import com.caltenor.common.constants.CUSTOM_LOG_FILE_NAME
import com.caltenor.common.constants.CUSTOM_LOG_MAIN_FOLDER
import com.caltenor.common.constants.CUSTOM_LOG_SUBFOLDER
import com.caltenor.common.logger.GoogleTrackType
import com.caltenor.common.logger.LoginType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import java.io.File

/** File logging through the logger the app's Koin module provides. */
@RunWith(RobolectricTestRunner::class)
class CustomLoggerTest {

    @Test
    fun eachEntryIsAppendedToTheLogFileUnderItsCategory() {
        val logger = KoinJavaComponent.get<CustomLogger>(CustomLogger::class.java)
        logger.writeDataInDocument(LoginType, "user1001 signed in")
        logger.writeDataInDocument(GoogleTrackType, "News opened")

        val lines = File(Environment.getExternalStorageDirectory(), "$CUSTOM_LOG_MAIN_FOLDER/$CUSTOM_LOG_SUBFOLDER/$CUSTOM_LOG_FILE_NAME").readLines()
        // Only the last two lines are compared, so entries written earlier in the same run can
        // stay in the file.
        assertEquals(listOf("[Login] user1001 signed in", "[Google Tracking Information] News opened"),
            lines.takeLast(2).map { it.substringAfter(" ").substringAfter(" ") })
    }
}
