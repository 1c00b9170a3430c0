/*
 * Binds a list row where the user picks a start day and an end day, and stores them in the item's
 * value as a JSON string with "min" and "max" keys. On each bind the provider sets the rule type
 * to a between-rule, clears both date labels, restores any saved range, and attaches one shared
 * click listener to the two date areas and their two clear icons. Tapping a date area opens a day
 * picker seeded from that label's date; the picker callback checks order against the other label
 * before writing. The two labels are the source every JSON rebuild reads from, so label text and
 * stored value stay in step.
 */
package com.rendazo.android.saas.common.ui.provider

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.picker.DataTimePickerUtils
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ScreenModuleCustomMultiEntity
import com.rendazo.android.saas.common.data.ScreenModuleCustomType
import com.rendazo.android.saas.common.data.ScreenModuleRuleType
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Row provider for the date-range screen module; the adapter routes items to it through
 * itemViewType.
 */
class TimeIntervalProvider : BaseItemProvider<ScreenModuleCustomMultiEntity>() {

    override val itemViewType: Int get() {
        return ScreenModuleCustomType.TYPE_DATE_RANGE.value
    }

    override val layoutId: Int get() {
        return R.layout.ui_item_screen_mudule_time_interval_layout
    }

    override fun convert(helper: BaseViewHolder, item: ScreenModuleCustomMultiEntity) {
        // The rule type is reset on every bind, so any rule type the item arrived with is replaced
        // by the between type before the user touches the row.
        item.itemData.ruleType = ScreenModuleRuleType.TYPE_BETWEEN.type
        helper.setText(R.id.title_tv, item.itemData.dataText)
        // Today's date, used as the picker default when a label is empty and as the centre of the
        // ±100-year picker bounds; MONTH is zero-based, matching Calendar.set below.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val month = Calendar.getInstance().get(Calendar.MONTH)
        val day = Calendar.getInstance().get(Calendar.DATE)
        // These are captured and shared by every branch of the listener, and each date branch
        // assigns all three before reading them, so values left from an earlier tap never leak
        // into a later one.
        var selectedYear: Int?
        var selectedMonth: Int?
        var selectedDay: Int?

        val startTimeLayout = helper.getView<ConstraintLayout>(R.id.start_time_layout)
        val endTimeLayout = helper.getView<ConstraintLayout>(R.id.end_time_layout)

        val startTimeTv = helper.getView<TextView>(R.id.start_time_tv)
        // Holders are recycled, so both labels are emptied before restoring; otherwise a row with
        // no stored value would show another item's dates.
        startTimeTv.text = null
        val endTimeTv = helper.getView<TextView>(R.id.end_time_tv)
        endTimeTv.text = null

        val startTimeCloseImg = helper.getView<ImageView>(R.id.start_time_close_img)
        val endTimeCloseImg = helper.getView<ImageView>(R.id.end_time_close_img)

        // Restore the stored range, ignoring malformed JSON
        runCatching {
            val valueT = item.itemData.value
            if (!valueT.isNullOrEmpty()) {
                val jsonObject = JSONObject(valueT)
                // optString returns an empty string for a missing key, so a value holding only
                // "max" leaves the start label empty and hides its clear icon.
                val startTime = jsonObject.optString("min")
                startTimeCloseImg.visibility =
                    if (startTime.isNullOrEmpty()) View.GONE else View.VISIBLE
                startTimeTv.text = startTime
                val endTime = jsonObject.optString("max")
                endTimeCloseImg.visibility =
                    if (endTime.isNullOrEmpty()) View.GONE else View.VISIBLE
                endTimeTv.text = endTime
            } else {
                startTimeCloseImg.visibility = View.GONE
                endTimeCloseImg.visibility = View.GONE
            }
        }
        // One listener serves all four views and branches on the clicked view's id.
        val onClickListener = object : OnAntiShakeClickListener {
            @SuppressLint("SimpleDateFormat")
            override fun onViewClick(v: View) {
                when (v.id) {
                    R.id.start_time_layout -> {
                        // An empty label means the picker opens on today; otherwise the label is
                        // parsed back into year, month and day so the picker opens on the current
                        // start.
                        if (startTimeTv.text.isNullOrEmpty()) {
                            selectedYear = null
                            selectedMonth = null
                            selectedDay = null
                        } else {
                            try {
                                val calendar = Calendar.getInstance()
                                @SuppressLint("SimpleDateFormat") val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                                calendar.time = simpleDateFormat.parse(startTimeTv.text.toString()) as Date
                                selectedYear = calendar[Calendar.YEAR]
                                selectedMonth = calendar[Calendar.MONTH]
                                selectedDay = calendar[Calendar.DAY_OF_MONTH]
                            } catch (e: ParseException) {
                                selectedYear = null
                                selectedMonth = null
                                selectedDay = null
                                // If the label text cannot be parsed as yyyy-MM-dd, the picker is
                                // not shown at all for this tap.
                                return
                            }
                        }
                        val selectDate = Calendar.getInstance()
                        selectDate.set(
                            selectedYear ?: year,
                            selectedMonth ?: month,
                            selectedDay ?: day
                        )
                        // Picker bounds run from 100 years before to 100 years after today, with
                        // today's month and day in both.
                        val startDate = Calendar.getInstance()
                        startDate.set(year - 100, month, day)
                        val endDate = Calendar.getInstance()
                        endDate.set(year + 100, month, day)

                        // The callback accepts the picked day as start only when no end is set or
                        // its millis are at most the end's; equal days pass, so picking the same
                        // day as the end gives a one-day range, while a day after the end shows an
                        // error toast and changes nothing.
                        val pvTime = DataTimePickerUtils.getDayRangeTypeData(
                            context,
                            selectDate,
                            startDate,
                            endDate
                        ) { date, view ->
                            if (
                                endTimeTv.text.isNullOrEmpty() ||
                                TimeUtils.string2Millis(
                                    SimpleDateFormat("yyyy-MM-dd").format(date),
                                    TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                                ) <= TimeUtils.string2Millis(
                                    endTimeTv.text.toString(),
                                    TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                                )
                            ) {
                                startTimeCloseImg.visibility = View.VISIBLE
                                startTimeTv.text =
                                    SimpleDateFormat("yyyy-MM-dd").format(date)
                                // The JSON is rebuilt from both labels instead of patching the old
                                // value, so a key appears only when its label has text; after a
                                // start pick "min" is always present and "max" only if an end
                                // exists.
                                val jsonObject = JSONObject()
                                if (!startTimeTv.text.isNullOrEmpty()) {
                                    jsonObject.put("min", startTimeTv.text.trim().toString())
                                }
                                if (!endTimeTv.text.isNullOrEmpty()) {
                                    jsonObject.put("max", endTimeTv.text.trim().toString())
                                }
                                item.itemData.value = jsonObject.toString()
                                LogUtils.d("data.getItemData().value ----- " + item.itemData.value)
                            } else {
                                CommonToast.toastError("开始时间需小于结束时间")
                            }
                        }
                        // The picker helper returns a nullable result, so nothing is shown if it
                        // yields null.
                        pvTime?.show()
                    }
                    // Mirrors the start branch with the comparison reversed: the end is seeded
                    // from its own label and must be on or after the start.
                    R.id.end_time_layout -> {
                        if (endTimeTv.text.isNullOrEmpty()) {
                            selectedYear = null
                            selectedMonth = null
                            selectedDay = null
                        } else {
                            try {
                                val calendar = Calendar.getInstance()
                                @SuppressLint("SimpleDateFormat") val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                                calendar.time = simpleDateFormat.parse(endTimeTv.text.toString())
                                selectedYear = calendar[Calendar.YEAR]
                                selectedMonth = calendar[Calendar.MONTH]
                                selectedDay = calendar[Calendar.DAY_OF_MONTH]
                            } catch (e: ParseException) {
                                selectedYear = null
                                selectedMonth = null
                                selectedDay = null
                                return
                            }
                        }
                        val selectDate = Calendar.getInstance()
                        selectDate.set(
                            selectedYear ?: year,
                            selectedMonth ?: month,
                            selectedDay ?: day
                        )
                        val startDate = Calendar.getInstance()
                        startDate.set(year - 100, month, day)
                        val endDate = Calendar.getInstance()
                        endDate.set(year + 100, month, day)

                        // Accepts the picked day when no start is set or its millis are at least
                        // the start's; with a start on the 10th, an end on the 10th passes and one
                        // on the 9th is rejected with a toast.
                        val pvTime = DataTimePickerUtils.getDayRangeTypeData(
                            context,
                            selectDate,
                            startDate,
                            endDate
                        ) { date, view ->
                            if (
                                startTimeTv.text.isNullOrEmpty() ||
                                TimeUtils.string2Millis(
                                    SimpleDateFormat("yyyy-MM-dd").format(date),
                                    TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                                ) >= TimeUtils.string2Millis(
                                    startTimeTv.text.toString(),
                                    TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                                )
                            ) {
                                endTimeCloseImg.visibility = View.VISIBLE
                                endTimeTv.text =
                                    SimpleDateFormat("yyyy-MM-dd").format(date)
                                val jsonObject = JSONObject()
                                if (!startTimeTv.text.isNullOrEmpty()) {
                                    jsonObject.put("min", startTimeTv.text.trim().toString())
                                }
                                if (!endTimeTv.text.isNullOrEmpty()) {
                                    jsonObject.put("max", endTimeTv.text.trim().toString())
                                }
                                // The stored value is replaced with the rebuilt range, including
                                // the untouched start if present.
                                item.itemData.value = jsonObject.toString()
                                LogUtils.d("data.getItemData().value ----- " + item.itemData.value)
                            } else {
                                CommonToast.toastError("结束时间需大于开始时间")
                            }
                        }
                        pvTime?.show()
                    }
                    // Clearing empties the label first so the rebuild below sees it as absent and
                    // drops the "min" key.
                    R.id.start_time_close_img -> {
                        startTimeTv.text = null
                        startTimeCloseImg.visibility = View.GONE
                        val jsonObject = JSONObject()
                        if (!startTimeTv.text.isNullOrEmpty()) {
                            jsonObject.put("min", startTimeTv.text.trim().toString())
                        }
                        if (!endTimeTv.text.isNullOrEmpty()) {
                            jsonObject.put("max", endTimeTv.text.trim().toString())
                        }
                        // When both labels are empty the value is set to null instead of an empty
                        // JSON object, so a row with nothing chosen carries no value.
                        if (jsonObject.length() > 0) {
                            item.itemData.value = jsonObject.toString()
                        }else{
                            item.itemData.value = null
                        }
                        LogUtils.d("data.getItemData().value ----- " + item.itemData.value)
                    }
                    // Same as clearing the start, for the end label and its "max" key.
                    R.id.end_time_close_img -> {
                        endTimeTv.text = null
                        endTimeCloseImg.visibility = View.GONE
                        val jsonObject = JSONObject()
                        if (!startTimeTv.text.isNullOrEmpty()) {
                            jsonObject.put("min", startTimeTv.text.trim().toString())
                        }
                        if (!endTimeTv.text.isNullOrEmpty()) {
                            jsonObject.put("max", endTimeTv.text.trim().toString())
                        }
                        if (jsonObject.length() > 0) {
                            item.itemData.value = jsonObject.toString()
                        }else{
                            item.itemData.value = null
                        }
                        LogUtils.d("data.getItemData().value ----- " + item.itemData.value)
                    }
                }
            }
        }
        // Listeners are attached on every bind, so each call replaces the previous listener and
        // binds the closures to the current item and holder views.
        startTimeLayout.setOnClickListener(onClickListener)
        endTimeLayout.setOnClickListener(onClickListener)
        startTimeCloseImg.setOnClickListener(onClickListener)
        endTimeCloseImg.setOnClickListener(onClickListener)
    }

}
