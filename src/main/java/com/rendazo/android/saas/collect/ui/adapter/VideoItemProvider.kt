/*
 * Binds a recorded video row showing the recording interval, its length and an upload state panel.
 * Exactly one of four panels is shown for each of the recorded, in-progress, success and failure
 * statuses. A submitted item leaves the panels as they were. Progress updates can arrive through
 * the payload overload, which rewrites only the progress text instead of the whole row.
 */
package com.rendazo.android.saas.collect.ui.adapter

import android.util.Log
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.data.VideoCompressUpLoadData
import com.rendazo.android.saas.base.data.VideoCompressUpLoadData.Companion.Status
import com.rendazo.android.saas.collect.R

class VideoItemProvider : BaseItemProvider<VideoCompressUpLoadData>() {

    override val itemViewType: Int get() {
        return VideoCompressUpLoadData.Companion.ItemType.IsVideo.type
    }

    override val layoutId: Int get() {
        return R.layout.collect_item_video_content_layout
    }

    override fun convert(helper: BaseViewHolder, item: VideoCompressUpLoadData) {
        Log.v("RecordVideoAdapter", " ---- item=" + item)

        // Both timestamps are needed; if either is missing, all three texts are null and the views
        // show the literal null.
        val (startTime, endTime, duration) =
            if (item.fileStartTime != null && item.fileEndTime != null) {
                val start = TimeUtils.millis2String(item.fileStartTime!!, "HH:mm:ss")
                val end = TimeUtils.millis2String(item.fileEndTime!!, "HH:mm:ss")
                // Integer division drops the sub-second part before formatting; for example,
                // 65,432 ms becomes 65,000.
                val durationMillis = (item.fileEndTime!! - item.fileStartTime!!) / 1000 * 1000
                val duration2Time = TimeUtils.millis2String(durationMillis, "mm:ss")
                Triple(
                    start, end, duration2Time
                )
            } else {
                Triple(
                    null, null, null
                )
            }

        helper.setText(R.id.time_interval_tv, "$startTime-$endTime")
        helper.setText(R.id.time_duration_tv, "时长:$duration")

        val status = item.fileStatus
        when {
            status == Status.RecordSuccess.type -> {
                helper.setGone(R.id.upLoad_start_layout, false)
                helper.setGone(R.id.up_loading_layout, true)
                helper.setGone(R.id.upLoad_fail_layout, true)
                helper.setGone(R.id.upLoad_succeed_layout, true)
            }
            // Compressing and uploading share one panel and the same percentage text.
            status == Status.Compressing.type || status == Status.UpLoading.type -> {
                helper.setGone(R.id.upLoad_start_layout, true)
                helper.setGone(R.id.up_loading_layout, false)
                helper.setGone(R.id.upLoad_fail_layout, true)
                helper.setGone(R.id.upLoad_succeed_layout, true)
                helper.setText(R.id.upLoad_progress_tv, "上传中(${item.fileUpLoadProgress}%)")
            }
            status == Status.UpLoadSuccess.type -> {
                helper.setGone(R.id.upLoad_start_layout, true)
                helper.setGone(R.id.up_loading_layout, true)
                helper.setGone(R.id.upLoad_fail_layout, true)
                helper.setGone(R.id.upLoad_succeed_layout, false)
            }
            status == Status.UpLoadFailed.type -> {
                helper.setGone(R.id.upLoad_start_layout, true)
                helper.setGone(R.id.up_loading_layout, true)
                helper.setGone(R.id.upLoad_fail_layout, false)
                helper.setGone(R.id.upLoad_succeed_layout, true)
            }
            // No panel changes for this status, so the panels stay as the last bind left them.
            status == Status.SubmitSuccess.type -> {

            }
        }
    }

    /**
     * Called when the adapter issues an update with payloads. Any non-empty payload, whatever it
     * contains, refreshes only the progress text, while an empty list does a full bind through
     * convert.
     */
    override fun convert(helper: BaseViewHolder, item: VideoCompressUpLoadData, payloads: List<Any>) {
        super.convert(helper, item, payloads)

        if (payloads.isEmpty()) {
            Log.v("RecordVideoAdapter", " ---- 更新所有的UI ---- ")

            convert(helper, item)
        } else {
            Log.v("RecordVideoAdapter", " ---- 更新局部的UI ---- ")

            // Only the text changes here, so the uploading panel must already be visible from an
            // earlier full bind.
            helper.setText(R.id.upLoad_progress_tv, "上传中(${item.fileUpLoadProgress}%)")
        }
    }
}
