package com.caltenor.crono.core.common

import com.caltenor.crono.session.CronoSessionManager

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object DateUtils {
    /**
     * A null date is treated as the current time; the result is midnight in the system default
     * zone.
     */
    private fun getDateWithoutTime(originalDate: Date?): Date {
        val calendar = Calendar.getInstance()
        calendar.time = originalDate ?: Date()

        // Set the time to 00:00:00
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        return calendar.time
    }

    @JvmStatic
    fun getDateWithUserTimeZoneOffset(endDateTimestamp: Long): Date {
        val userTimeZone = CronoSessionManager.sharedInstance().user.timezone

        var endDate = Date(endDateTimestamp)
        // With no user time zone the timestamp is only truncated, not shifted.
        if (userTimeZone != null) {
            val userTimeZoneObj = TimeZone.getTimeZone(userTimeZone)

            // Get the system's default time zone
            val systemTimeZone = TimeZone.getDefault()

            // Get the offset of the user's time zone at that instant
            val userTimeZoneOffset = userTimeZoneObj.getOffset(endDateTimestamp)

            // Calculate the adjusted date in milliseconds
            val adjustedDateMillis: Long =
                endDateTimestamp - (systemTimeZone.getOffset(endDateTimestamp) - userTimeZoneOffset)

            // Create a new Date object with the adjusted timestamp
            endDate = Date(adjustedDateMillis)
        }

        return getDateWithoutTime(endDate)
    }
}
