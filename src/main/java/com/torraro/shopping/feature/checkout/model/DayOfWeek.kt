/*
 * Holds one day of opening hours as read by Gson. Start and end stay as text and are turned into
 * Date only when asked, using the pattern yyyy-MM-dd HH:mm:ss.
 */
package com.torraro.shopping.feature.checkout.model

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date

class DayOfWeek {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("name")
    private val name: String? = null

    @SerializedName("start_time")
    private val startTime: String? = null

    @SerializedName("end_time")
    private val endTime: String? = null

    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Returns null when start_time is absent. Text that does not match the pattern makes parse
     * throw ParseException; getEndTimeDate behaves the same way.
     */
    fun getStartTimeDate(): Date? {
        return startTime?.let { dateTimeFormat.parse(it) }
    }

    fun getEndTimeDate(): Date? {
        return endTime?.let { dateTimeFormat.parse(it) }
    }
}
