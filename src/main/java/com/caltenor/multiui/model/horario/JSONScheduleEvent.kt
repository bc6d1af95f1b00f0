/*
 * Holds one schedule event and passes it between Android components as a Parcelable, writing and
 * reading its fields in one fixed order. Start and finish times are milliseconds from midnight.
 * getLessonIntervalTime turns a start and finish pair into an "HH:MM / HH:MM" label. If either
 * time is missing, it reworks the free-text interval string instead.
 */
package com.caltenor.multiui.model.horario

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.TimeUnit

data class JSONScheduleEvent(
    var id: Int,
    var weekDay: Int,
    var initialPosition: Int,
    var startTime: Long?,
    var finishTime: Long?,
    var duration: Int,
    var title: String?,
    var color: String?,
    var className: String?,
    var interval: String?
) : Parcelable {

    companion object {

        private const val FORMATTED_STRING_FORMAT = "%02d:%02d"
        private const val FROM_SUBSTRING = "de"
        private const val TO_SUBSTRING = "a"
        private const val SUBSTRING_START_INDEX = 2

        @JvmField
        val CREATOR =
            object : Parcelable.Creator<JSONScheduleEvent> {

                // Reads the fields in exactly the order writeToParcel writes them. Each nullable
                // time is preceded by an int flag, where 0 means null.
                override fun createFromParcel(source: Parcel) = JSONScheduleEvent(
                    id = source.readInt(),
                    weekDay = source.readInt(),
                    initialPosition = source.readInt(),
                    startTime = source.run { if (readInt() == 0) null else readLong() },
                    finishTime = source.run { if (readInt() == 0) null else readLong() },
                    duration = source.readInt(),
                    title = source.readString(),
                    color = source.readString(),
                    className = source.readString(),
                    interval = source.readString()
                )

                override fun newArray(size: Int): Array<JSONScheduleEvent?> = arrayOfNulls(size)
            }
    }

    fun getLessonIntervalTime(): String {
        // If either time is null, the let chain yields null, and the interval text is used
        // instead.
        return startTime?.let { startTime ->
            finishTime?.let { finishTime ->
                "${getFormattedStringHour(startTime)} / ${getFormattedStringHour(finishTime)}"
            }
        } ?: run {
            getFormattedStringInterval()
        }
    }

    /**
     * Only an interval containing "de" is used. Its first two characters are dropped and every "a"
     * becomes "/", so "de 08:00 a 09:00" gives " 08:00 / 09:00" with a leading space. Anything
     * else yields an empty string.
     */
    private fun getFormattedStringInterval() =
        interval?.takeIf { it.contains(FROM_SUBSTRING) }
            ?.substring(SUBSTRING_START_INDEX)
            ?.let { interval ->
                if (interval.contains(TO_SUBSTRING)) interval.replace(TO_SUBSTRING, "/") else interval
            }.orEmpty()

    /**
     * Splits milliseconds into whole hours and leftover minutes: 30600000 ms is 8 h, and 510 - 480
     * = 30 min, giving "08:30".
     */
    private fun getFormattedStringHour(time: Long) =
        String.format(
            FORMATTED_STRING_FORMAT,
            TimeUnit.MILLISECONDS.toHours(time),
            TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    time
                )
            )
        )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeInt(weekDay)
        writeInt(initialPosition)
        // Writes flag 1 then the value, or only flag 0 for null, which is the layout
        // createFromParcel expects.
        startTime.let { startTime ->
            if (startTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(startTime)
            }
        }
        finishTime.let { finishTime ->
            if (finishTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(finishTime)
            }
        }
        writeInt(duration)
        writeString(title)
        writeString(color)
        writeString(className)
        writeString(interval)
        Unit
    }
}
