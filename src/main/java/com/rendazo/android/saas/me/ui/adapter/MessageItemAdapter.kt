/*
 * Renders message records as list rows with a type icon, title, time, content and unread badge,
 * showing "-" for any empty or null text; LoadMoreModule adds load-more paging to the list.
 */
package com.rendazo.android.saas.me.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.me.R
import com.rendazo.android.saas.me.data.Record

class MessageItemAdapter : BaseQuickAdapter<Record, BaseViewHolder>(R.layout.me_item_message_layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Record) {
        // The icon comes from the shared type-to-drawable map, falling back to the approve icon
        // for unmapped types.
        holder.setBackgroundResource(
            R.id.image_view,
            Record.mMessageIconMap.getOrDefault(
                item.messageType,
                R.drawable.me_message_system_approve_ic
            )
        )
        holder.setText(R.id.name_tv, if (item.title.isNullOrEmpty()) "-" else item.title)
        holder.setText(R.id.time_tv, if (item.gmtCreate.isNullOrEmpty()) "-" else item.gmtCreate)
        // The unread badge is removed only when isRead equals 1; any other value keeps it.
        holder.setGone(R.id.unread_tv, item.isRead == 1)
        holder.setText(R.id.content_value_tv, if (item.content.isNullOrEmpty()) "-" else item.content)
    }
}
