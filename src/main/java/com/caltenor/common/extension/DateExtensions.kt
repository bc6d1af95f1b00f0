/*
 * Date helpers that strip the time of day, or build display and title strings from millisecond
 * timestamps.
 */
package com.caltenor.common.extension

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * A null Date uses the current moment; zeroing the time fields in the given zone gives midnight in
 * that zone.
 */
fun Date?.getDateWithoutTime(timezone: TimeZone): Date {
    val calendar = Calendar.getInstance(timezone)
    calendar.time = this ?: Date()
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}

/**
 * The receiver is not used; the Double is truncated to whole milliseconds and formatted in the
 * default zone.
 */
fun String?.getFormatDate(timestamp: Double): String {
    val date = Date((timestamp).toLong())
    val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy, HH:mm:ss")
    return simpleDateFormat.format(date)
}

fun String?.getFormatTitleDate(timestamp: String): String {
    // A run of delimiters is matched as one unit, and only a run that is exactly a slash, colon or
    // comma-space is mapped. So dd/MM/yyyy, HH:mm:ss becomes dd-MM-yyyy_HH_mm_ss, while other
    // runs, such as a lone space, stay as they are.
    val regex = "[:/,\\s]+".toRegex() // Expresión regular para encontrar varios delimitadores
    val formattedDate = timestamp.replace(regex) { matchResult ->
        when (matchResult.value) {
            "/" -> "-"
            ":" -> "_"
            ", " -> "_"
            else -> matchResult.value
        }
    }
    return formattedDate
}
