/*
 * Binds each collected shop record to a list row and supports paged loading through
 * LoadMoreModule. Every bind sets edit and delete visibility from the item's permissions, loads
 * the logo, fills text fields with "-" fallbacks, unwraps a JSON-wrapped address and colours the
 * status by its code. Edit and delete taps go to the single OnActionListener set through
 * setOnActionListener, with the row's position read when the tap happens.
 */
package com.rendazo.android.saas.collect.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.CollectListItemData
import com.tencent.bugly.crashreport.CrashReport
import org.json.JSONObject

class CollectListAdapter : BaseQuickAdapter<CollectListItemData,
        BaseViewHolder>(R.layout.collect_rv_item_collect_list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CollectListItemData) {
        // Only an explicit true shows a button; null and false both hide it, and the gap view
        // follows the delete permission.
        holder.setGone(R.id.iv_edit, item.updateAuth != true)
        holder.setGone(R.id.iv_delete, item.delAuth != true)
        holder.setGone(R.id.view_gap, item.delAuth != true)
        holder.getView<ImageView>(R.id.iv_image).let {
            ImageLoadUtils.loadImage(
                it.context,
                item.shopLogo,
                com.rendazo.android.saas.base.R.drawable.lib_base_list_placeholder_icon,
                it
            )
        }
        holder.setText(R.id.tv_title, item.shopName.let { if (it.isNullOrEmpty()) "-" else it })
        // The label and the creation time are joined with nothing between them.
        holder.setText(R.id.tv_time, item.timeLine + item.createTime)
        // The whole state row hides when there is no status text, though its title and text are
        // still set.
        holder.setGone(R.id.ll_state, item.statusText.isNullOrEmpty())
        holder.setText(R.id.tv_state_title, item.statusLine)
        holder.setText(R.id.tv_state, item.statusText)
        holder.setText(R.id.tv_address_title, item.addressLine)
        // The address may arrive as a JSON object holding the text under "address"
        holder.setText(R.id.tv_address, item.address?.let {
            // Only text that both starts with { and ends with } is parsed: {"address":"A"} shows
            // A, an object without that key shows the raw text, and malformed JSON is reported to
            // Bugly and shown as received.
            runCatching {
                if (it.startsWith("{") and it.endsWith("}")) {
                    JSONObject(it).let { json ->
                        if (json.has("address")) {
                            json.optString("address")
                        } else it
                    }
                } else it
            }.getOrElse { t ->
                CrashReport.postCatchedException(Throwable("parse json address failed", t))
                it
            }
        }.let { address -> if (address.isNullOrEmpty()) "-" else address })
        holder.getView<View>(R.id.iv_edit).setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                // adapterPosition is read at tap time rather than captured at bind time, so the
                // index stays current after rows move; with no listener set the tap does nothing.
                actionListener?.onEdit(holder.adapterPosition)
            }
        })
        holder.getView<View>(R.id.iv_delete).setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                actionListener?.onDelete(holder.adapterPosition)
            }
        })
        // Three known status codes get their own text colour and every other code gets a fourth;
        // setting the colour on each bind keeps a recycled row from showing the previous item's
        // colour.
        when (item.status) {
            CollectListItemData.Companion.Status.Unreviewed.value -> {
                holder.setTextColor(R.id.tv_state, Color.parseColor("#FFFF9B05"))
            }
            CollectListItemData.Companion.Status.NotPass.value -> {
                holder.setTextColor(R.id.tv_state, Color.parseColor("#FFFF5900"))
            }
            CollectListItemData.Companion.Status.Passed.value -> {
                holder.setTextColorRes(R.id.tv_state, com.rendazo.android.saas.base.R.color.lib_base_colorPrimary)
            }
            else -> {
                holder.setTextColor(R.id.tv_state, Color.parseColor("#FF666666"))
            }
        }
    }

    private var actionListener: OnActionListener? = null
    fun setOnActionListener(listener: OnActionListener?) {
        actionListener = listener
    }

    /**
     * Callbacks receive only the adapter position, not the item.
     */
    interface OnActionListener {
        fun onEdit(position: Int)
        fun onDelete(position: Int)
    }
}
