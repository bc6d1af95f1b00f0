/*
 * Checks Utils' past, this-week and future rules, and CronoContent's copy of them, on dates around
 * the turn from 2026 to 2027. Due dates are always at midnight, and some reference times carry an
 * hour of ten, so both same-day and year-boundary cases are pinned.
 */
package com.caltenor.multiui.utils

import com.caltenor.crono.content.CronoContent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/** The date rules the class tabs and the last activities group tasks by, with a Sunday-first week. */
class UtilsDateGroupsTest {

    /**
     * clear() resets every field, so each day starts at midnight with no time left from the
     * current clock. Locale.US gives a Sunday first day and makes the week holding 1 January week
     * 1.
     */
    private fun day(year: Int, month: Int, date: Int) =
        GregorianCalendar(Locale.US).apply { clear(); set(year, month, date) }

    @Test
    fun tasksArePastThisWeekOrFutureByTheirDatesAcrossTheYearsLastWeek() {
        val now = day(2026, Calendar.DECEMBER, 17).apply { set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MILLISECOND, 500) }
        val due10th = day(2026, Calendar.DECEMBER, 10)
        val due22nd = day(2026, Calendar.DECEMBER, 22)
        val due29th = day(2026, Calendar.DECEMBER, 29)

        assertTrue(Utils.isForPast(due10th, now))
        assertFalse(Utils.isForPast(due22nd, now))
        assertTrue(Utils.isForThisWeek(day(2026, Calendar.DECEMBER, 18), now))
        // 29 December 2026 lies in week 1 of 2027.
        assertTrue(Utils.isForFuture(due29th, now))
        assertFalse(Utils.isForPast(due29th, now))
        // With 1 January 2026 as the reference, both dates have WEEK_OF_YEAR 1 in Locale.US, yet
        // the expected answer is false.
        assertFalse(Utils.isForThisWeek(due29th, day(2026, Calendar.JANUARY, 1)))
    }

    @Test
    fun theDaysAroundNewYearGroupByTheirDatesHereAndInTheLastActivities() {
        val on28th = day(2026, Calendar.DECEMBER, 28).apply { set(Calendar.HOUR_OF_DAY, 10) }
        val onNewYear = day(2027, Calendar.JANUARY, 1).apply { set(Calendar.HOUR_OF_DAY, 10) }

        assertTrue(Utils.isForThisWeek(day(2027, Calendar.JANUARY, 1), on28th))
        // 31 December and 1 January share the reference's Sunday 27 December to Saturday 2 January
        // week, yet both are expected false; both lie before 10:00 on 1 January.
        assertFalse(Utils.isForThisWeek(day(2026, Calendar.DECEMBER, 31), onNewYear))
        assertFalse(Utils.isForThisWeek(day(2027, Calendar.JANUARY, 1), onNewYear))
        // The last activities keep their own copy of the rules.
        assertTrue(CronoContent.isForFuture(day(2026, Calendar.DECEMBER, 29), day(2026, Calendar.DECEMBER, 17)))
        assertTrue(CronoContent.isForThisWeek(day(2027, Calendar.JANUARY, 2), on28th))
        assertFalse(CronoContent.isForThisWeek(day(2026, Calendar.DECEMBER, 31), onNewYear))
    }
}
