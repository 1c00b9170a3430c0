/*
 * Receives the start and end strings picked in a time range dialog, shows them as "start - end" in
 * the input, and stores the pair as TimeRangeViewData JSON in both data.value and the input's tag.
 */
package com.rendazo.android.saas.collect.ui.views

import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.TimeRangeViewData

class CollectModuleViewTimeRangeSelected(
    private val etInput: TextView,
    private val data: CollectModuleContentData
) : (String, String) -> Unit {

    override fun invoke(startTime: String, endTime: String) {
        onTimeRangeSelected(startTime, endTime)
    }

    private fun onTimeRangeSelected(startTime: String, endTime: String) {
        etInput.setText("$startTime - $endTime")
        // data.value is what the day range click parses to prefill TimeRangDialog the next time it
        // opens.
        data.value = GsonUtils.toJson(TimeRangeViewData(startTime, endTime))
        etInput.setTag(GsonUtils.toJson(TimeRangeViewData(startTime, endTime)))
    }


}
