/*
 * Binds each VideoHintData into the video hint row layout by putting its title and its message
 * into the row's two text views.
 */
package com.rendazo.android.saas.collect.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.VideoHintData

class RecordHintAdapter : BaseQuickAdapter<VideoHintData, BaseViewHolder>(
    R.layout.collect_item_video_hint_layout
) {
    override fun convert(holder: BaseViewHolder, item: VideoHintData) {
        holder.setText(R.id.title_tv, item.title)
        holder.setText(R.id.msg_tv, item.msg)
    }
}
