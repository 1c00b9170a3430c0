/*
 * Opens the picker that matches a field's inputType on click and writes the choice back to a
 * TextView. Range hands off to CollectModuleView.showDateRangePicker, year opens DataYearDialog,
 * date-time and date open DataTimePickerUtils pickers bounded 100 years around today, and time
 * range opens TimeRangDialog. The date-time branch reads back the tag that setDateTimeText stores,
 * so it reopens on the last choice.
 */
package com.rendazo.android.saas.collect.ui.views

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.rendazo.android.saas.base.data.DateYearSelectionData
import com.rendazo.android.saas.base.ui.dialog.DataYearDialog
import com.rendazo.android.saas.base.ui.dialog.TimeRangDialog
import com.rendazo.android.saas.base.utils.JsonHelper
import com.rendazo.android.saas.base.utils.picker.DataTimePickerUtils
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.TimeRangeViewData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The range branch searches layout for its input; every other branch writes to etInput, and year
 * is the year listener's fallback.
 */
internal class CollectModuleViewDayRangeClick(
    private val data: CollectModuleContentData,
    private val moduleView: CollectModuleView,
    private val layout: View,
    private val yearDataList: MutableList<DateYearSelectionData>,
    private val etInput: TextView,
    private val year: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        showDayRangePicker(view)
    }

    private fun showDayRangePicker(view: View) {
        // Each branch matches inputType against one DayRangeType value; a type matching none makes
        // the click do nothing.
        if (data.inputType == CollectModuleContentData.DayRangeType.Range.value) {
            val etInput = layout.findViewById<TextView>(R.id.et_input)
            moduleView.showDateRangePicker(etInput, data)
        } else if (data.inputType == CollectModuleContentData.DayRangeType.Year.value) {
            // Requires moduleView.context to be a FragmentActivity; the listener shares
            // yearDataList so it can move the checked flag.
            DataYearDialog.getInstance(true, null, yearDataList)
                .setOnItemSelectInter(CollectModuleViewYearItemSelectListener(etInput, yearDataList, year))
                .show((moduleView.context as FragmentActivity).supportFragmentManager, "")
        } else if (data.inputType == CollectModuleContentData.DayRangeType.DataTime.value) {
            // These locals shadow the constructor's year; Calendar.MONTH is zero-based and goes
            // back into set unchanged.
            val year = Calendar.getInstance().get(Calendar.YEAR);
            val monthOfYear = Calendar.getInstance().get(Calendar.MONTH);
            val dayOfMon = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            val minute = Calendar.getInstance().get(Calendar.MINUTE);
            val second = Calendar.getInstance().get(Calendar.SECOND);
            var date: Calendar? = null;
            // The tag holds the yyyy-MM-dd HH:mm:ss string setDateTimeText writes.
            if (etInput.tag != null) {
                // A tag that cannot be parsed leaves the picker on the current time
                runCatching {
                    date = Calendar.getInstance();
                    date?.time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(etInput.tag.toString()) as Date
                };
            }
            moduleView.context?.let {
                // Reached only when no tag was read, so the picker opens on the current moment.
                if (date == null) {
                    date = Calendar.getInstance()
                    date?.set(year, monthOfYear, dayOfMon, hour, minute, second)
                }
                val mindate = Calendar.getInstance()
                // Bounds sit 100 years before and after today at the same month, day and time.
                mindate.set(year - 100, monthOfYear, dayOfMon, hour, minute, second)//过去时间
                val maxdate = Calendar.getInstance()
                maxdate.set(year + 100, monthOfYear, dayOfMon, hour, minute, second)//未来时间
                DataTimePickerUtils.getDataTimeWithMillPicker(
                    it, date!!, mindate, maxdate
                ) { date, v ->
                    setDateTimeText(etInput, date, v)
                }?.show()
            }
        } else if (data.inputType == CollectModuleContentData.DayRangeType.Date.value) {
            // Unlike the date-time branch, this one ignores any stored tag and always opens on
            // today.
            val year = Calendar.getInstance().get(Calendar.YEAR);
            val monthOfYear = Calendar.getInstance().get(Calendar.MONTH);
            val dayOfMon = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            moduleView.context?.let {
                val date = Calendar.getInstance()
                date.set(year, monthOfYear, dayOfMon)
                val mindate = Calendar.getInstance()
                mindate.set(year - 100, monthOfYear, dayOfMon)//过去时间
                val maxdate = Calendar.getInstance()
                maxdate.set(year + 100, monthOfYear, dayOfMon)//未来时间
                DataTimePickerUtils.getDayRangeTypeData(
                    it, date, mindate, maxdate
                ) { date, v -> setDateText(etInput, date, v) }?.show()
            }
        } else if (data.inputType == CollectModuleContentData.DayRangeType.TimeRange.value) {
            // data.value holds the JSON CollectModuleViewTimeRangeSelected writes, so the dialog
            // receives the previous start and end.
            val timeRange = JsonHelper.parseObjectSafely(data.value, TimeRangeViewData::class.java)
            TimeRangDialog.getInstance(data.dataText, timeRange,
                CollectModuleViewTimeRangeSelected(etInput, data)
            ).show((moduleView.context as FragmentActivity).supportFragmentManager, "")
        }
    }

    /**
     * Shows the day as yyyy/MM/dd and stores the same text with dashes as the tag, giving
     * yyyy-MM-dd.
     */
    private fun setDateText(v: View, date: Date, view: View?) {
        val dateFormat = SimpleDateFormat("yyyy/MM/dd")
        val dateTimeStr = dateFormat.format(date)
        (v as TextView).text = dateTimeStr
        (v.setTag(v.text.toString().replace("/", "-")))
    }

    /**
     * Text and tag share the pattern the date-time branch parses back; changing one pattern means
     * changing that parse too.
     */
    private fun setDateTimeText(v: View, date: Date, view: View?) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val dateTimeStr = dateFormat.format(date)
        (v as TextView).text = dateTimeStr
        (v.setTag(v.text.toString()))
    }

}
