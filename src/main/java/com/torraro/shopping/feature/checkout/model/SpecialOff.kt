/*
 * Holds one special closing entry. It has a day in yyyy-MM-dd form and start and end times in
 * yyyy-MM-dd HH:mm:ss form, and each is parsed on demand by its own formatter.
 */
package com.torraro.shopping.feature.checkout.model

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SpecialOff {
    @SerializedName("day")
    private val day: String? = null

    @SerializedName("start_time")
    val startTime: String? = null

    @SerializedName("end_time")
    val endTime: String? = null

    private val df = SimpleDateFormat("yyyy-MM-dd")

    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * The calendar starts at the current time and is then overwritten with the parsed day. Because
     * of that, it holds midnight of that day in the default time zone.
     */
    fun getDateCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = day?.let { df.parse(it) }
        return calendar
    }

    /**
     * Returns null when the time text is absent; mismatched text makes parse throw ParseException.
     */
    fun getStartTimeDate(): Date? {
        return startTime?.let { dateTimeFormat.parse(it) }
    }

    fun getEndTimeDate(): Date? {
        return endTime?.let { dateTimeFormat.parse(it) }
    }
}
