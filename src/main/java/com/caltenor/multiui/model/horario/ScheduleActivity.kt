/*
 * Pairs an activity title with its duration as plain immutable data.
 */
package com.caltenor.multiui.model.horario

data class ScheduleActivity(
    val title: String,
    val duration: Int
)
