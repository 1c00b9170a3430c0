/*
 * Splits "HH:mm" start and end strings into hour and minute parts for the time picker; a null time
 * gives null parts.
 */
package com.rendazo.android.saas.collect.data

import com.rendazo.android.saas.base.ui.listener.TimeSelectHourMinOption

data class TimeRangeViewData(
    val startTime: String?,
    val endTime: String?
) : TimeSelectHourMinOption {
    override fun getStartHours(): String? = startTime?.let {
        it.split(":")[0]
    }

    /**
     * For "09:30" this returns "30"; a string without a colon throws IndexOutOfBoundsException
     * here.
     */
    override fun getStartMinutes(): String? = startTime?.let {
        it.split(":")[1]
    }

    override fun getEndHours(): String? = endTime?.let {
        it.split(":")[0]
    }

    override fun getEndMinutes(): String? = endTime?.let {
        it.split(":")[1]
    }
}
