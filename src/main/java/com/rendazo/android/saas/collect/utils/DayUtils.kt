/*
 * Provides day arithmetic and date-string conversion helpers built on Calendar and the utilcode
 * TimeUtils.
 */
package com.rendazo.android.saas.collect.utils

import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar
import java.util.Date

object DayUtils {

    /**
     * date2比date1多的天数
     */
    fun getDayGapCount(date1: Date?, date2: Date?): Long {
        // Both dates are truncated to local midnight before subtracting, so 10 March 23:00 to 12
        // March 01:00 gives 2, and an earlier date2 gives a negative count.
        val cal1 = Calendar.getInstance()
        cal1.time = date1
        // 将hour,minute,second,millisecond设置成0
        cal1.set(Calendar.HOUR_OF_DAY, 0)
        cal1.set(Calendar.MINUTE, 0)
        cal1.set(Calendar.SECOND, 0)
        cal1.set(Calendar.MILLISECOND, 0)

        val cal2 = Calendar.getInstance()
        cal2.time = date2
        cal2.set(Calendar.HOUR_OF_DAY, 0)
        cal2.set(Calendar.MINUTE, 0)
        cal2.set(Calendar.SECOND, 0)
        cal2.set(Calendar.MILLISECOND, 0)

        // Integer division by 86400000 ms truncates toward zero.
        return (cal2.time.time - cal1.time.time) / (1000 * 60 * 60 * 24)
    }

    /**
     * Null or empty input returns null; otherwise the string is parsed with fromFormat and
     * reformatted with toFormat.
     */
    fun getTimeFormat(date: String?,fromFormat:String?,toFormat:String?): String? {
        if (date.isNullOrEmpty()) {
            return null
        }
        return TimeUtils.date2String(TimeUtils.string2Date(date, TimeUtils.getSafeDateFormat(fromFormat)), TimeUtils.getSafeDateFormat(toFormat))
    }
}
