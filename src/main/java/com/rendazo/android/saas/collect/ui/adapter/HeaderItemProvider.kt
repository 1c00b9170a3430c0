/*
 * Renders the header row of a grouped video list, showing the group's start date (or "-") and its
 * total duration scaled to seconds, minutes or hours.
 */
package com.rendazo.android.saas.collect.ui.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.data.VideoCompressUpLoadData
import com.rendazo.android.saas.base.utils.format
import com.rendazo.android.saas.collect.R

class HeaderItemProvider: BaseItemProvider<VideoCompressUpLoadData>() {
    override val itemViewType: Int = VideoCompressUpLoadData.Companion.ItemType.IsHeader.type
    override val layoutId: Int = R.layout.collect_item_video_header_layout

    override fun convert(helper: BaseViewHolder, item: VideoCompressUpLoadData) {
        // Dividing by 1000 gives the count shown with the s suffix; for example 90000 gives 90,
        // which falls in the minute branch as 90/60 = 1.5, formatted with #.# and followed by m.
        val totalTime = item.itemHeaderTimeCount/1000

        val time = when{
            totalTime < 60 ->{
                "${totalTime}s"
            }
            totalTime in 60..3599 ->{
               (totalTime/60f).format("#.#")+"m"
            }
            totalTime >= 3600 -> {
                (totalTime/3600f).format("#.#")+"h"
            }
            else ->{
                ""
            }
        }
        helper.setText(R.id.time_date_tv,item.fileStartData.let { if (it.isNullOrEmpty()) "-" else it })
        helper.setText(R.id.total_time_tv,time)
    }
}
