/*
 * Keeps recorded video entries grouped under date header rows, headers and videos both being
 * VideoCompressUpLoadData told apart by itemType and linked by equal fileStartData. addItemDate
 * puts each new video under its date's header, creating the header when missing, then recomputes
 * every header's total duration and redraws the whole list; addMultiItemDates feeds entries
 * through it one at a time. removeAtData cancels the entry's compress and upload tasks, deletes
 * its local files, removes it, drops headers left without videos and recomputes the totals.
 */
package com.rendazo.android.saas.collect.ui.adapter

import android.annotation.SuppressLint
import android.util.Log
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.rendazo.android.saas.base.data.VideoCompressUpLoadData
import com.rendazo.android.saas.base.utils.CoroutineUtils
import com.rendazo.android.saas.common.utils.upload.ObsUpLoadFileUtils
import com.rendazo.android.saas.watermark.ui.compress.VideoCompressUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecordVideoAdapter : BaseProviderMultiAdapter<VideoCompressUpLoadData>() {

    private val tag = "RecordVideoAdapter"

    /**
     * One provider per item type; getItemType decides which one renders each row.
     */
    init {
        addItemProvider(HeaderItemProvider())
        addItemProvider(VideoItemProvider())
    }

    /**
     * Each header's total is the sum of fileEndTime - fileStartTime over the videos with its date,
     * skipping videos missing either time; videos 0–60000 ms and 100000–130000 ms give 90000.
     */
    private fun updateHeaderTimeCount() {
        for (itemIndex in data) {
            if (itemIndex.itemType == VideoCompressUpLoadData.Companion.ItemType.IsHeader.type) {
                val list = data.filter { index ->
                    index.fileStartData == itemIndex.fileStartData && index.itemType == VideoCompressUpLoadData.Companion.ItemType.IsVideo.type
                }
                var count = 0L
                list.forEach {
                    if (it.fileEndTime != null && it.fileStartTime != null) {
                        count += it.fileEndTime!! - it.fileStartTime!!
                    }
                }
                itemIndex.itemHeaderTimeCount = count
            }
        }
    }

    /**
     * Null input is ignored; an empty list gets a new header followed by the video.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addItemDate(data: VideoCompressUpLoadData?) {

        if (data == null) return

        if (this.data.isNotEmpty()) {
            val hasHeader = this.data.find {
                it.itemType == VideoCompressUpLoadData.Companion.ItemType.IsHeader.type && it.fileStartData == data.fileStartData
            } != null
            if (hasHeader) {
                // The header is looked up again with its index; a null result leaves the list
                // unchanged.
                val headerItem = this.data.withIndex().find {
                    it.value.itemType == VideoCompressUpLoadData.Companion.ItemType.IsHeader.type && it.value.fileStartData == data.fileStartData
                }
                if (headerItem == null) {
                    return
                }
                val headerIndex = headerItem.index

                // Inserting before the first same-date video that started earlier puts newer
                // videos ahead of older ones; both start times must be non-null or the !! throws.
                val firstIndex = this.data.withIndex().find {
                    it.value.itemType != VideoCompressUpLoadData.Companion.ItemType.IsHeader.type && it.value.fileStartData == data.fileStartData && it.value.fileStartTime!! < data.fileStartTime!!
                }?.index ?: -1
                // No earlier video means the new one is the oldest of its date: lastIndex counts
                // that date's videos from the header, e.g. header at 3 and videos at 4 and 5 give
                // 5, so it goes in at 6, or at the end when 5 is the last index.
                if (firstIndex == -1) {
                    val lastIndex = headerIndex + this.data.filter {
                        it.itemType != VideoCompressUpLoadData.Companion.ItemType.IsHeader.type && it.fileStartData == data.fileStartData
                    }.size
                    if (lastIndex >= this.data.size - 1) {
                        addData(data)
                    } else {
                        addData(lastIndex + 1, data)
                    }
                } else {
                    addData(firstIndex, data)
                }
                Log.v(tag, "firstIndex = $firstIndex")
            } else {
                // With no header for this date, the new group goes in front of the first header
                // that started earlier, keeping dates newest-first; a header's start time is
                // midnight of its "yyyy-MM-dd" date.
                val headerItem = this.data.withIndex().find {
                    it.value.itemType == VideoCompressUpLoadData.Companion.ItemType.IsHeader.type && data.fileStartTime!! > it.value.fileStartTime!!
                }
                val headerIndex = headerItem?.index ?: -1
                if (headerIndex != -1) {
                    addData(
                        headerIndex, VideoCompressUpLoadData(
                            itemType = VideoCompressUpLoadData.Companion.ItemType.IsHeader.type,
                            fileStartData = data.fileStartData,
                            fileStartTime = TimeUtils.string2Millis(
                                data.fileStartData,
                                TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                            )
                        )
                    )
                    // The video goes directly after its new header.
                    addData(headerIndex + 1, data)
                } else {
                    // No earlier header exists, so the new date group is appended at the end.
                    addData(
                        VideoCompressUpLoadData(
                            itemType = VideoCompressUpLoadData.Companion.ItemType.IsHeader.type,
                            fileStartData = data.fileStartData,
                            fileStartTime = TimeUtils.string2Millis(
                                data.fileStartData,
                                TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                            )
                        )
                    )
                    addData(data)
                }
            }
        } else {
            addData(
                VideoCompressUpLoadData(
                    itemType = VideoCompressUpLoadData.Companion.ItemType.IsHeader.type,
                    fileStartData = data.fileStartData,
                    fileStartTime = TimeUtils.string2Millis(
                        data.fileStartData,
                        TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                    )
                )
            )
            addData(data)
        }
        // Inserts can shift many rows, so totals are recomputed and the whole list is redrawn.
        updateHeaderTimeCount()
        notifyDataSetChanged()
    }

    /**
     * A null list adds nothing.
     */
    fun addMultiItemDates(list: MutableList<VideoCompressUpLoadData>?) {
        list?.forEach {
            addItemDate(it)
        }
    }

    override fun getItemType(data: List<VideoCompressUpLoadData>, position: Int): Int {
        // A row with a null itemType is rendered as a header.
        return data[position].itemType ?: VideoCompressUpLoadData.Companion.ItemType.IsHeader.type
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeAtData(i: Int) {
        // Task cancellation runs on the IO dispatcher in the default scope, so removal goes ahead
        // without waiting for it.
        data[i].taskID?.let { taskId ->
            CoroutineUtils.getDefaultScope().launch(Dispatchers.IO) {
                VideoCompressUtils.cancelTaskById(taskId)
                ObsUpLoadFileUtils.cancelTaskById(taskId)
            }
        }
        // Both the original and the compressed local file are deleted on the calling thread before
        // the row is removed.
        FileUtils.delete(data[i].fileLocalUrl)
        FileUtils.delete(data[i].fileCompressLocalUrl)

        removeAt(i)
        // Walk backwards so removing an empty header does not disturb the remaining indices
        for (index in data.indices.reversed()) {
            val videoCompressUpLoadData = data[index]
            if (videoCompressUpLoadData.itemType == VideoCompressUpLoadData.Companion.ItemType.IsHeader.type) {
                // A header is dropped once no video shares its date.
                if (data.filter {
                        it.fileStartData == videoCompressUpLoadData.fileStartData && it.itemType == VideoCompressUpLoadData.Companion.ItemType.IsVideo.type
                    }.count() == 0) {
                    removeAt(index)
                }
            }
        }
        updateHeaderTimeCount()
        notifyDataSetChanged()
    }

}
