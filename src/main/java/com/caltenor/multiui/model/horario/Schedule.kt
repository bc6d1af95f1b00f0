/*
 * Keeps the week's events and picks out those of one day. For the current weekday it drops events
 * that are already over. The result is ordered by start time.
 */
package com.caltenor.multiui.model.horario

import java.util.Calendar
import java.util.concurrent.TimeUnit

class Schedule {

    companion object {

        const val DEFAULT_DURATION_HOUR = 9
        const val DEFAULT_START_HOUR = 6
    }

    var startHour = DEFAULT_START_HOUR
    var duration = DEFAULT_DURATION_HOUR
    var events = arrayListOf<JSONScheduleEvent>()

    fun getEventsDay(day: Int): ArrayList<JSONScheduleEvent> {
        val eventsList = arrayListOf<JSONScheduleEvent>()
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minutes = calendar.get(Calendar.MINUTE)
        // The current time as milliseconds since midnight, the same unit as event times; 14:30
        // gives 52200000.
        val nowMillis = TimeUnit.HOURS.toMillis(hour.toLong()) + TimeUnit.MINUTES.toMillis(minutes.toLong())
        // Calendar counts Sunday as 1, so Monday maps to 0, Saturday to 5 and Sunday to -1.
        val nowDay = calendar.get(Calendar.DAY_OF_WEEK) - 2

        if (!events.isNullOrEmpty()) {
            events
                .forEach { event ->
                    if (event.weekDay == day) {
                        // Events of any other day are all kept; only the current weekday is
                        // filtered by time.
                        if (nowDay == day) {
                            // For today, keep only events that have not finished yet
                            event.finishTime
                                .also { finishTime ->
                                    if (finishTime == null || finishTime == 0L || finishTime <= nowMillis) {
                                        // Without a usable finishTime, the fourth space-separated
                                        // token of interval ("de 08:00 a 09:00"), split on ":", is
                                        // read as hour and minutes. The event is kept if that time
                                        // is now or later.
                                        try {
                                            // A null interval, fewer than four tokens, no colon or
                                            // a non-numeric part makes this block throw. The
                                            // exception is caught and the event is left out.
                                            val eventHour = event.interval
                                                ?.split(" ")
                                                ?.get(3)
                                                ?.split(":")
                                                ?: listOf()
                                            val eventMinutes = eventHour[1]
                                            val eventFormattedHour = eventHour[0]
                                            // At 09:15, "de 08:00 a 09:30" gives ["09", "30"]. The
                                            // hours tie and 30 >= 15, so the event is kept.
                                            if ((eventFormattedHour.toInt() > hour || eventFormattedHour.toInt() == hour && eventMinutes.toInt() >= minutes)) {
                                                eventsList.add(event)
                                            }
                                        } catch (unknown: Exception) {
                                            unknown.printStackTrace()
                                        }
                                    } else {
                                        eventsList.add(event)
                                    }
                                }
                        } else {
                            eventsList.add(event)
                        }
                    }
                }
            // Kotlin's sortBy places events with a null startTime first.
            eventsList.sortBy { it.startTime }
        }

        return eventsList
    }
}
