/*
 * Extension helpers that turn raw strings stored with collected records into display text. Two of
 * them (address and day range) parse a value only when it looks like a JSON object, and otherwise
 * hand the input back unchanged. Parse failures are reported to Bugly instead of thrown, so
 * callers always get text they can show, with "-" standing in for empty values.
 */
package com.rendazo.android.saas.collect.utils

import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.rendazo.android.saas.base.utils.JsonHelper
import com.rendazo.android.saas.collect.data.TimeRangeViewData
import com.tencent.bugly.crashreport.CrashReport

import org.json.JSONObject

/**
 * Only a string wrapped in braces is parsed; it yields its "address" field, and any other string,
 * or one without that key, comes back as is.
 */
fun String.toCollectAddress(): String {
    return try {
        val startIndex = this.startsWith("{")
        val endIndex = this.endsWith("}")
        if (startIndex.and(endIndex)) {
            val jsonObject = JSONObject(this)
            if (jsonObject.has("address")) {
                jsonObject.optString("address") ?: this
            } else this
        } else this
    } catch (t: Throwable) {
        // The error is reported rather than thrown, so malformed JSON still shows its raw text.
        CrashReport.postCatchedException(Throwable("parse json address failed", t))
        this
    }
}

/**
 * Dates are turned from slash form to dash form here; toDateLineRangeText does the reverse, and
 * null passes through both.
 */
fun String?.toDateRangeText(): String? {
    if (this == null) return null
    return this.replace("/", "-")
}

fun String?.toDateLineRangeText(): String? {
    if (this == null) return null
    return this.replace("-", "/")
}

fun String?.toDayRangeText(): String? {
    if (this == null) return null
    return try {
        val startIndex = this.startsWith("{")
        val endIndex = this.endsWith("}")
        if (startIndex.and(endIndex)) {
            val jsonObject = JSONObject(this)
            // Both keys are required; if either is missing, the raw JSON string is returned rather
            // than half a range.
            if (jsonObject.has("startDate") && jsonObject.has("endDate")) {
                val startDate = jsonObject.optString("startDate")
                val endDate = jsonObject.optString("endDate")
                val startDateObject = TimeUtils.string2Date(startDate, "yyyy-MM-dd")
                val endDateObject = TimeUtils.string2Date(endDate, "yyyy-MM-dd")
                // The dates are parsed as yyyy-MM-dd, and the day count comes from DayUtils. In
                // the output, dashes in each date become slashes.
                val dayGap = DayUtils.getDayGapCount(startDateObject, endDateObject)
                "（${startDate.toDateLineRangeText()}-${endDate.toDateLineRangeText()}）-（${dayGap}天）"
            } else this
        } else this
    } catch (t: Throwable) {
        CrashReport.postCatchedException(Throwable("parse json day range failed", t))
        this
    }
}

fun String?.toRangWithTimeRange(): String? {
    return try {
        // If the JSON yields no TimeRangeViewData, the result is null, not an empty range;
        // otherwise the result is "startTime - endTime".
        val data = JsonHelper.parseObjectSafely(this, TimeRangeViewData::class.java) ?: return null
        "${data?.startTime} - ${data?.endTime}"
    } catch (t: Throwable) {
        CrashReport.postCatchedException(Throwable("toRangWithTimeRange - $t"))
        null
    }

}

fun TextView?.toDefaultDisplayText() {
    if (this == null) return
    // Fills an empty or unset TextView with the "-" placeholder; text already present stays.
    if (this.text == null || this.text.isEmpty()) this.text = "-"
}

fun String?.toDisplayText(): String {
    return if (this == null || this.isEmpty()) "-" else this
}
