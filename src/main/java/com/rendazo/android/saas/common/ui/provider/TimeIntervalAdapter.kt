/*
 * Binds a screen-filter list item that lets the user pick a start date and an end date and stores
 * them in the item's value as JSON with optional "startTime" and "endTime" keys, each formatted
 * yyyy-MM-dd. On bind, convert restores both text fields from that JSON. It then attaches one
 * click listener to four views. The two layouts open a date picker seeded from the field's current
 * text. The two close icons clear one field. Every edit rebuilds the JSON from both text fields,
 * so the TextViews and the item's value stay in step.
 */
package com.rendazo.android.saas.common.ui.provider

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
import com.rendazo.android.saas.common.data.ScreenModuleChildDataType
import com.rendazo.android.saas.common.data.ScreenModuleMultiEntity
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class TimeIntervalAdapter : BaseItemProvider<ScreenModuleMultiEntity>() {
    override val itemViewType: Int get() {
        return ScreenModuleChildDataType.TYPE_DATE_DAY.value
    }

    override val layoutId: Int get() {
        return R.layout.ui_item_screen_mudule_time_interval_layout
    }

    /**
     * Called for each bind of a recycled row. Listeners and captured locals are recreated every
     * time, so a click always acts on the entity bound last.
     */
    override fun convert(helper: BaseViewHolder, data: ScreenModuleMultiEntity) {
        helper.setText(R.id.title_tv, data.itemData.title)
        // Today's date is read once at bind time, not at click time. It is the picker's fallback
        // seed and the centre of its ±100-year span. MONTH is zero-based, which matches the
        // Calendar.set calls below.
        var currentYear = Calendar.getInstance().get(Calendar.YEAR)
        var currentMonth = Calendar.getInstance().get(Calendar.MONTH)
        var currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // Shared by both layout branches of the listener and reset on every click, so a value from
        // a previous start-picker open never leaks into the end picker.
        var selectedYear: Int? = null
        var selectedMonth: Int? = null
        var selectedDay: Int? = null
        val startTimeLayout = helper.getView<ConstraintLayout>(R.id.start_time_layout)
        val endTimeLayout = helper.getView<ConstraintLayout>(R.id.end_time_layout)
        val startTimeTv = helper.getView<TextView>(R.id.start_time_tv)
        val endTimeTv = helper.getView<TextView>(R.id.end_time_tv)
        val startTimeCloseImg = helper.getView<ImageView>(R.id.start_time_close_img)
        val endTimeCloseImg = helper.getView<ImageView>(R.id.end_time_close_img)
        // Cleared first so a recycled row never shows another item's dates when this item's value
        // is empty or unparseable.
        startTimeTv.text = null
        endTimeTv.text = null
        // Any failure while parsing the stored JSON is swallowed, leaving the fields as set so
        // far.
        try {
            if (!data.itemData.value.isNullOrEmpty()) {
                val json = JSONObject(data.itemData.value)
                // optString returns an empty string for a missing key, so an absent date hides its
                // close icon and leaves the field blank.
                val startTime: String? = json.optString("startTime")
                startTimeCloseImg.visibility = if (startTime.isNullOrEmpty()) View.GONE else View.VISIBLE
                startTimeTv.text = startTime
                val endTime: String? = json.optString("endTime")
                endTimeCloseImg.visibility = if (endTime.isNullOrEmpty()) View.GONE else View.VISIBLE
                endTimeTv.text = endTime
            }
        } catch (e: Throwable) {
        }
        // The layout branches seed and open the picker. The close-icon branches clear one field
        // and rewrite the value.
        val listener = object : OnAntiShakeClickListener {
            override fun onViewClick(view: View) {
                when (view.id) {
                    R.id.start_time_layout -> {
                        // A non-empty field seeds the picker with its own date. An empty field
                        // falls back to today.
                        if (!startTimeTv.text.isNullOrEmpty()) {
                            try {
                                val calendar = Calendar.getInstance()
                                calendar.time = SimpleDateFormat("yyyy-MM-dd").parse(startTimeTv.text.toString())
                                selectedYear = calendar.get(Calendar.YEAR)
                                selectedMonth = calendar.get(Calendar.MONTH)
                                selectedDay = calendar.get(Calendar.DAY_OF_MONTH)
                            } catch (e: ParseException) {
                                selectedYear = null
                                selectedMonth = null
                                selectedDay = null
                                // If the field text is not yyyy-MM-dd, the click does nothing and
                                // no picker opens.
                                return
                            }
                        } else {
                            selectedYear = null
                            selectedMonth = null
                            selectedDay = null
                        }
                        // Passes three calendars: the seeded date, today shifted back 100 years
                        // and today shifted forward 100 years. In the callback a chosen start
                        // later than the current end, for example one day after it, is rejected
                        // with an error toast. A start equal to the end is accepted.
                        val pvTime = DataTimePickerUtils.getDayRangeTypeData(context, Calendar.getInstance().apply { set(selectedYear ?: currentYear, selectedMonth ?: currentMonth, selectedDay ?: currentDay) }, Calendar.getInstance().apply { set(currentYear-100, currentMonth, currentDay) }, Calendar.getInstance().apply { set(currentYear+100, currentMonth, currentDay) }, { date, _ ->
                            if (!endTimeTv.text.isNullOrEmpty() && TimeUtils.string2Millis(SimpleDateFormat("yyyy-MM-dd").format(date), TimeUtils.getSafeDateFormat("yyyy-MM-dd")) > TimeUtils.string2Millis(endTimeTv.text.toString(), TimeUtils.getSafeDateFormat("yyyy-MM-dd"))) {
                                CommonToast.toastError("开始时间需小于结束时间")
                            } else {
                                // Only on acceptance is the field updated and the JSON rebuilt
                                // from both fields. No null branch is needed here because the
                                // start field was just filled.
                                startTimeCloseImg.visibility = View.VISIBLE
                                startTimeTv.text = SimpleDateFormat("yyyy-MM-dd").format(date)
                                val json = JSONObject()
                                if (!startTimeTv.text.isNullOrEmpty()) {
                                    json.put("startTime", startTimeTv.text.trim().toString())
                                }
                                if (!endTimeTv.text.isNullOrEmpty()) {
                                    json.put("endTime", endTimeTv.text.trim().toString())
                                }
                                // The new JSON replaces the whole value, so a key whose field is
                                // blank is dropped rather than kept from the old value.
                                data.itemData.value = json.toString()
                                LogUtils.d("data.getItemData().value ----- ${data.itemData.value}")
                            }
                        })
                        // The picker is shown only if the utility returned one.
                        pvTime?.show()
                    }
                    // Mirrors the start branch, seeding the picker from the end field.
                    R.id.end_time_layout -> {
                        if (!endTimeTv.text.isNullOrEmpty()) {
                            try {
                                val calendar = Calendar.getInstance()
                                calendar.time = SimpleDateFormat("yyyy-MM-dd").parse(endTimeTv.text.toString())
                                selectedYear = calendar.get(Calendar.YEAR)
                                selectedMonth = calendar.get(Calendar.MONTH)
                                selectedDay = calendar.get(Calendar.DAY_OF_MONTH)
                            } catch (e: ParseException) {
                                selectedYear = null
                                selectedMonth = null
                                selectedDay = null
                                return
                            }
                        } else {
                            selectedYear = null
                            selectedMonth = null
                            selectedDay = null
                        }
                        // A chosen end earlier than the current start is rejected with a toast. An
                        // end on the same day as the start is accepted.
                        val pvTime = DataTimePickerUtils.getDayRangeTypeData(context, Calendar.getInstance().apply { set(selectedYear ?: currentYear, selectedMonth ?: currentMonth, selectedDay ?: currentDay) }, Calendar.getInstance().apply { set(currentYear-100, currentMonth, currentDay) }, Calendar.getInstance().apply { set(currentYear+100, currentMonth, currentDay) }, { date, _ ->
                            if (!startTimeTv.text.isNullOrEmpty() && TimeUtils.string2Millis(SimpleDateFormat("yyyy-MM-dd").format(date), TimeUtils.getSafeDateFormat("yyyy-MM-dd")) < TimeUtils.string2Millis(startTimeTv.text.toString(), TimeUtils.getSafeDateFormat("yyyy-MM-dd"))) {
                                CommonToast.toastError("结束时间需大于开始时间")
                            } else {
                                endTimeCloseImg.visibility = View.VISIBLE
                                endTimeTv.text = SimpleDateFormat("yyyy-MM-dd").format(date)
                                val json = JSONObject()
                                if (!startTimeTv.text.isNullOrEmpty()) {
                                    json.put("startTime", startTimeTv.text.trim().toString())
                                }
                                if (!endTimeTv.text.isNullOrEmpty()) {
                                    json.put("endTime", endTimeTv.text.trim().toString())
                                }
                                data.itemData.value = json.toString()
                                LogUtils.d("data.getItemData().value ----- ${data.itemData.value}")
                            }
                        })
                        pvTime?.show()
                    }
                    // Clears the start field and rebuilds the JSON from whatever remains. For
                    // example, if only an end date is left, the value becomes {"endTime":"…"}.
                    R.id.start_time_close_img -> {
                        startTimeTv.text = null
                        startTimeCloseImg.visibility = View.GONE
                        val json = JSONObject()
                        if (!startTimeTv.text.isNullOrEmpty()) {
                            json.put("startTime", startTimeTv.text.trim().toString())
                        }
                        if (!endTimeTv.text.isNullOrEmpty()) {
                            json.put("endTime", endTimeTv.text.trim().toString())
                        }
                        // When both fields are empty the value is set to null rather than "{}",
                        // which matches the isNullOrEmpty check used at bind time.
                        if (json.length() > 0) {
                            data.itemData.value = json.toString()
                        } else {
                            data.itemData.value = null
                        }
                        LogUtils.d("data.getItemData().value ----- ${data.itemData.value}")
                    }
                    // Same as the start close branch, clearing the end field instead.
                    R.id.end_time_close_img -> {
                        endTimeTv.text = null
                        endTimeCloseImg.visibility = View.GONE
                        val json = JSONObject()
                        if (!startTimeTv.text.isNullOrEmpty()) {
                            json.put("startTime", startTimeTv.text.trim().toString())
                        }
                        if (!endTimeTv.text.isNullOrEmpty()) {
                            json.put("endTime", endTimeTv.text.trim().toString())
                        }
                        if (json.length() > 0) {
                            data.itemData.value = json.toString()
                        } else {
                            data.itemData.value = null
                        }
                        LogUtils.d("data.getItemData().value ----- ${data.itemData.value}")
                    }
                }
            }
        }
        // All four views share one listener and are told apart by view id in onViewClick.
        startTimeLayout.setOnClickListener(listener)
        endTimeLayout.setOnClickListener(listener)
        startTimeCloseImg.setOnClickListener(listener)
        endTimeCloseImg.setOnClickListener(listener)
    }
}
