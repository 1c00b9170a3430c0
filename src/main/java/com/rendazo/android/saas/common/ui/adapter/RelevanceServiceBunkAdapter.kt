/*
 * Binds a paged, load-more list of RelevanceServiceBunkItemData rows. Each row has a title, an
 * address that falls back to a dash, a multi-select icon that follows isCheckedOption, and a
 * status label taken from agentShopStatusText.
 */
package com.rendazo.android.saas.common.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.RelevanceServiceBunkItemData

class RelevanceServiceBunkAdapter : BaseQuickAdapter<RelevanceServiceBunkItemData, BaseViewHolder>(R.layout.ui_item_relevance_service_bunk_layout) , LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: RelevanceServiceBunkItemData) {
        holder.setText(R.id.title_tv, item.displayText)
        // A null or empty address is shown as a dash.
        holder.setText(R.id.address_tv, item.address.isNullOrEmpty().let {
            if (it) "-" else item.address
        })
        holder.setBackgroundResource(
            R.id.select_img,
            if (item.isCheckedOption) com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_selected
            else com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_unselected
        )
        val statusTV = holder.getView<TextView>(R.id.status_tv)
        // The label is hidden when the text is null or empty. Its visibility is reset on every
        // bind because holders are recycled.
        statusTV.visibility = if (item.agentShopStatusText.isNullOrEmpty()) View.GONE else View.VISIBLE
        statusTV.text = item.agentShopStatusText
    }

}
