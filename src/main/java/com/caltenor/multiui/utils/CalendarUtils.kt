/*
 * Reads today's weekday, week of year and year from a calendar set to the current time, and
 * formats a duration in seconds as days, hours and minutes.
 */
package com.caltenor.multiui.utils

import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit

class CalendarUtils {
    companion object {
        /**
         * Last index of WEEKDAYS; it is needed because Calendar.SUNDAY is 1, so the general
         * minus-two rule would give -1.
         */
        private const val SUNDAY_POSITION = 6

        /**
         * Single-letter weekday labels ordered Monday first, so an index here matches the
         * Monday-based index of currentDayOfWeek.
         */
        val WEEKDAYS = arrayOf("L", "M", "X", "J", "V", "S", "D")

        /**
         * Exact, case-sensitive match; a label not in WEEKDAYS returns -1.
         */
        fun getDayOfWeek(valueDay: String): Int = WEEKDAYS.indexOf(valueDay)

        // Monday-based index: Monday is 0, Sunday is the last position
        val currentDayOfWeek: Int
            @JvmName("currentDayOfWeek") get() {
                val dayOfWeek = if (calendar[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) {
                    SUNDAY_POSITION
                } else {
                    // Calendar numbers Monday as 2 and Saturday as 7, so this maps them to 0 and
                    // 5.
                    calendar[Calendar.DAY_OF_WEEK] - 2
                }
                return dayOfWeek
            }

        fun getCurrentDayOfWeek(): Int = currentDayOfWeek

        val weekOfYear: Int
            get() {
                return calendar[Calendar.WEEK_OF_YEAR]
            }

        val year: Int
            get() {
                return calendar[Calendar.YEAR]
            }

        /**
         * Each read builds a new calendar at the current time, so separate getters called around
         * midnight or a year change can disagree.
         */
        private val calendar: GregorianCalendar
            get() {
                val calendar = GregorianCalendar()
                calendar.timeInMillis = System.currentTimeMillis()
                return calendar
            }

        fun getDayHours(seconds: Long): String {
            val days = TimeUnit.SECONDS.toDays(seconds)
            // Example: 90061 seconds gives 1 day, 25 total hours, so 25 - 24 = 1 hour.
            val hours = TimeUnit.SECONDS.toHours(seconds) - days * 24
            // Continuing 90061: 1501 total minutes - 60 - 1440 = 1, giving "01d:01h:01m".
            val minutes = TimeUnit.SECONDS.toMinutes(seconds) - hours * 60 - 24 * days * 60

            var formatTime = ""

            // Under one day the days field is dropped, e.g. 3660 seconds gives "01h:01m".
            if (days > 0) {
                formatTime = String.format("%02dd:%02dh:%02dm", days, hours, minutes)
            } else {
                formatTime = String.format("%02dh:%02dm", hours, minutes)
            }
           return formatTime
        }
    }
}
