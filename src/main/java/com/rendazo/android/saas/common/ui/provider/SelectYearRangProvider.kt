/*
 * Binds a year-range filter row. The stored value is a JSON string with optional "min" and "max"
 * keys, shown in the start and end labels. The two layouts and the two clear icons share one click
 * listener, which branches on the clicked view's id. Picking a year opens a year picker, checks
 * the choice against the other label, then rebuilds the JSON from both labels. A clear icon
 * empties one label and writes null once both are empty. The labels are the working state between
 * clicks: every stored value is rebuilt from them, not from the previous JSON.
 */
package com.rendazo.android.saas.common.ui.provider

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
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
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.json.JSONObject

class SelectYearRangProvider : BaseItemProvider<ScreenModuleCustomMultiEntity>() {

    /**
     * The multi-provider adapter sends rows whose type equals TYPE_YEAR_RANGE.value to this
     * provider, which inflates the year interval layout.
     */
    override val itemViewType: Int
        get() = ScreenModuleCustomType.TYPE_YEAR_RANGE.value

    override val layoutId: Int
        get() = R.layout.ui_item_screen_mudule_year_interval_layout

    override fun convert(
        helper: BaseViewHolder,
        item: ScreenModuleCustomMultiEntity
    ) {
        // The rule type is forced to between on every bind, so the item describes a range whatever
        // rule it carried before.
        item.itemData.ruleType = ScreenModuleRuleType.TYPE_BETWEEN.type
        helper.setText(R.id.title_tv, item.itemData.dataText)

        // Today's year, month and day are read once per bind. They are the picker's default when
        // no label is set, and the anchor for the ±100 year bounds. Calendar.MONTH is zero-based,
        // so it can be passed straight back to Calendar.set.
        val currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)
        val currentMonth: Int = Calendar.getInstance().get(Calendar.MONTH)
        val currentDay: Int = Calendar.getInstance().get(Calendar.DATE)
        // These are shared by both picker branches and reset or overwritten at the start of each
        // click. A year parsed on an earlier click therefore never becomes the default for a later
        // one.
        var pickedYear: Int? = null
        var pickedMonth: Int? = null
        var pickedDay: Int? = null

        val startLayout = helper.getView<ConstraintLayout>(R.id.start_time_layout)
        val endLayout = helper.getView<ConstraintLayout>(R.id.end_time_layout)

        val startTv = helper.getView<TextView>(R.id.start_time_tv)
        val endTv = helper.getView<TextView>(R.id.end_time_tv)

        val startClose = helper.getView<ImageView>(R.id.start_time_close_img)
        val endClose = helper.getView<ImageView>(R.id.end_time_close_img)

        // Both labels are cleared before the stored value is read because the holder may be
        // recycled. Without this, a row with no value would show the years of the row bound to
        // this holder earlier.
        startTv.text = null
        endTv.text = null
        try {
            if (item.itemData.value.isNullOrEmpty()){
                startClose.isVisible = false
                endClose.isVisible = false
            }else{
                // For example, {"min":"A","max":"B"} fills both labels and shows both clear icons.
                // optString returns an empty string for a missing key, so a missing bound leaves
                // its label empty and its icon hidden. Malformed JSON throws inside this try and
                // is swallowed, leaving both labels empty.
                val json = item.itemData.value?.let { JSONObject(it) }

                val min = json?.optString("min")
                startClose.isVisible = !min.isNullOrEmpty()
                startTv.text = min

                val max = json?.optString("max")
                endClose.isVisible = !max.isNullOrEmpty()
                endTv.text = max
            }
        } catch (e: Throwable) {
            // a malformed stored value is ignored
        }

        // The listener is built per bind and captures this row's views and item, so every branch
        // acts only on the row it was bound with.
        val listener = object : OnAntiShakeClickListener {
            @SuppressLint("SimpleDateFormat")
            override fun onViewClick(v: View) {

                when (v.id) {
                    R.id.start_time_layout -> {

                        // The label is parsed with the "yyyy" pattern, which gives January 1 of
                        // that year. pickedMonth becomes 0 and pickedDay 1, so the picker opens on
                        // that year. If the text cannot be parsed, the click returns without
                        // opening any picker.
                        if (!startTv.text.isNullOrEmpty()) {
                            try {
                                val instance = Calendar.getInstance()
                                instance.time = SimpleDateFormat("yyyy").parse(startTv.text.toString()) as Date
                                pickedYear = instance.get(Calendar.YEAR)
                                pickedMonth = instance.get(Calendar.MONTH)
                                pickedDay = instance.get(Calendar.DATE)
                            } catch (e: ParseException) {
                                pickedYear = null
                                pickedMonth = null
                                pickedDay = null
                                return
                            }
                        } else {
                            pickedYear = null
                            pickedMonth = null
                            pickedDay = null
                        }

                        // The picker opens on the parsed year, or today when the label is empty.
                        // Its bounds are today's date 100 years back and 100 years ahead: with
                        // current year Y, the range runs from Y-100 to Y+100.
                        val data = DataTimePickerUtils.getYearRangeTypeData(
                            context,
                            Calendar.getInstance().apply {
                                set(
                                    pickedYear ?: currentYear,
                                    pickedMonth ?: currentMonth,
                                    pickedDay ?: currentDay
                                )
                            },
                            Calendar.getInstance().apply {
                                set(
                                    currentYear - 100,
                                    currentMonth,
                                    currentDay
                                )
                            },
                            Calendar.getInstance().apply {
                                set(
                                    currentYear + 100,
                                    currentMonth,
                                    currentDay
                                )
                            }, listener= { date: Date, v: View? ->

                                if (!endTv.text.isNullOrEmpty()) {
                                    // The chosen date and the end label both go through the same
                                    // "yyyy" format, so each becomes January 1 of its year and the
                                    // test compares years only. A start equal to the end year
                                    // passes; only a later start is rejected.
                                    val compareDate =
                                        TimeUtils.string2Millis(
                                            SimpleDateFormat("yyyy").format(date),
                                            TimeUtils.getSafeDateFormat("yyyy")
                                        )

                                    val endDateStr =
                                        TimeUtils.string2Millis(endTv.text.toString(), TimeUtils.getSafeDateFormat("yyyy"))

                                    if (compareDate > endDateStr) {
                                        CommonToast.toastError("开始年份需小于结束年份")
                                        // Returning from the picker lambda leaves the label, the
                                        // clear icon and the stored value unchanged; the user only
                                        // sees the error toast.
                                        return@getYearRangeTypeData
                                    }
                                }
                                startClose.isVisible = true
                                startTv.text = SimpleDateFormat("yyyy").format(date)
                                val jsonObject = JSONObject()
                                if (!startTv.text.isNullOrEmpty()) {
                                    // The JSON is rebuilt from both labels rather than patched, so
                                    // the stored value always matches what the row shows. A key is
                                    // written only for a non-empty label, meaning a start with no
                                    // end stores just "min".
                                    jsonObject.put("min", startTv.text.trim().toString())
                                }
                                if (!endTv.text.isNullOrEmpty()) {
                                    jsonObject.put("max", endTv.text.trim().toString())
                                }
                                item.itemData.value = jsonObject.toString()

                                LogUtils.d("data.getItemData().value ----- ${item.itemData.value}")
                            })
                        // A null picker from the helper means the click shows nothing and changes
                        // nothing.
                        data?.show()
                    }

                    // This branch mirrors the start branch with the roles swapped. The chosen year
                    // is rejected only when it is earlier than the start label, so equal years are
                    // accepted.
                    R.id.end_time_layout -> {
                        if (!endTv.text.isNullOrEmpty()) {
                            try {
                                val instance = Calendar.getInstance()
                                instance.time = SimpleDateFormat("yyyy").parse(endTv.text.toString()) as Date
                                pickedYear = instance.get(Calendar.YEAR)
                                pickedMonth = instance.get(Calendar.MONTH)
                                pickedDay = instance.get(Calendar.DATE)
                            } catch (e: ParseException) {
                                pickedYear = null
                                pickedMonth = null
                                pickedDay = null
                                return
                            }
                        } else {
                            pickedYear = null
                            pickedMonth = null
                            pickedDay = null
                        }

                        val data = DataTimePickerUtils.getYearRangeTypeData(
                            context,
                            Calendar.getInstance().apply {
                                set(
                                    pickedYear ?: currentYear,
                                    pickedMonth ?: currentMonth,
                                    pickedDay ?: currentDay
                                )
                            },
                            Calendar.getInstance().apply {
                                set(
                                    currentYear - 100,
                                    currentMonth,
                                    currentDay
                                )
                            },
                            Calendar.getInstance().apply {
                                set(
                                    currentYear + 100,
                                    currentMonth,
                                    currentDay
                                )
                            }, listener= { date: Date, v: View? ->

                                if (!startTv.text.isNullOrEmpty()) {
                                    // As with the start check, both sides are reduced to January 1
                                    // of their year, so the comparison ignores the month and day
                                    // the picker returns.
                                    val compareDate =
                                        TimeUtils.string2Millis(
                                            SimpleDateFormat("yyyy").format(date),
                                            TimeUtils.getSafeDateFormat("yyyy")
                                        )


                                    val startDateStr =
                                        TimeUtils.string2Millis(startTv.text.toString(), TimeUtils.getSafeDateFormat("yyyy"))

                                    if (compareDate < startDateStr) {
                                        CommonToast.toastError("结束年份需大于开始年份")
                                        return@getYearRangeTypeData
                                    }
                                }
                                endClose.isVisible = true
                                endTv.text = SimpleDateFormat("yyyy").format(date)

                                val jsonObject = JSONObject()
                                if (!startTv.text.isNullOrEmpty()) {
                                    jsonObject.put("min", startTv.text.trim().toString())
                                }
                                if (!endTv.text.isNullOrEmpty()) {
                                    jsonObject.put("max", endTv.text.trim().toString())
                                }
                                item.itemData.value = jsonObject.toString()

                                LogUtils.d("data.getItemData().value ----- ${item.itemData.value}")
                            })
                        data?.show()
                    }

                    // 删除开始时间
                    R.id.start_time_close_img -> {
                        // Clearing the label before the rebuild means the new JSON keeps only
                        // "max", and only when an end year is still shown.
                        startTv.text = null
                        startClose.isVisible = false
                        val jsonObject = JSONObject()
                        if (!startTv.text.isNullOrEmpty()) {
                            jsonObject.put("min", startTv.text.trim().toString())
                        }
                        if (!endTv.text.isNullOrEmpty()) {
                            jsonObject.put("max", endTv.text.trim().toString())
                        }

                        // When both labels are empty, the value becomes null rather than "{}". A
                        // fully cleared range is then stored the same way as one never set, and
                        // the bind treats it as empty.
                        if (jsonObject.length() > 0) {
                            item.itemData.value = jsonObject.toString()
                        } else {
                            item.itemData.value = null
                        }

                        LogUtils.d("data.getItemData().value ----- ${item.itemData.value}")
                    }

                    // 删除结束时间
                    R.id.end_time_close_img -> {
                        // The end label is cleared first, so the rebuild below keeps only "min"
                        // when a start year remains.
                        endTv.text = null
                        endClose.isVisible = false
                        val jsonObject = JSONObject()
                        if (!startTv.text.isNullOrEmpty()) {
                            jsonObject.put("min", startTv.text.trim().toString())
                        }
                        if (!endTv.text.isNullOrEmpty()) {
                            jsonObject.put("max", endTv.text.trim().toString())
                        }
                        // As in the start clear branch, an object with no keys is stored as null,
                        // so clearing the last remaining bound resets the filter value entirely.
                        if (jsonObject.length() > 0) {
                            item.itemData.value = jsonObject.toString()
                        } else {
                            item.itemData.value = null
                        }

                        LogUtils.d("data.getItemData().value ----- ${item.itemData.value}")
                    }
                }
            }
        }


        // Listeners are set again on every bind, replacing those from the holder's earlier item.
        // Clicks therefore always reach the listener that captured the current item and its
        // labels.
        startLayout.setOnClickListener(listener)
        endLayout.setOnClickListener(listener)
        startClose.setOnClickListener(listener)
        endClose.setOnClickListener(listener)
    }
}
