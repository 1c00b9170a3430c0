/*
 * Shows one recommendation demand per row, each holding a nested vertical list of shops drawn by
 * RecommendBunkAdapter. Tapping a shop opens an H5 business page through LinkUtils. Its URL is
 * built from that shop's agentShopId, the RECOMMEND_BUNK type and the outer row's demandId. The
 * class also implements LoadMoreModule.
 */
package com.rendazo.android.saas.workbench.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.workbench.R
import com.rendazo.android.saas.workbench.data.RecommendBunkItemData

class RecommendListAdapter :
    BaseQuickAdapter<RecommendBunkItemData, BaseViewHolder>(R.layout.work_item_recommend_list_layout,
        null), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RecommendBunkItemData) {
        holder.apply {
            setText(R.id.name_tv, if (item.demandName.isNullOrEmpty()) "-" else item.demandName)
            //推荐清单
            val rv = getView<RecyclerView>(R.id.recycle_view)
            // Turning off nested scrolling stops the inner list from taking scroll gestures away
            // from the outer list.
            rv.isNestedScrollingEnabled = false
            rv.layoutManager = LinearLayoutManager(ActivityUtils.getTopActivity())
            // A new inner adapter and layout manager are created on every bind, so a recycled row
            // never keeps the shops of an earlier demand.
            val adapter = RecommendBunkAdapter()
            rv.adapter = adapter
            adapter.addData(item.shopList ?: arrayListOf())
            // position indexes the inner adapter's own data, while item.demandId is captured from
            // the outer row being bound.
            adapter.setOnItemClickListener { _, _, position ->
                LinkUtils.go(
                    ActivityUtils.getTopActivity(),
                    AppLocalConfig.BusinessLinkData.getH5LinkData(
                        pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                            adapter.data[position].agentShopId,
                            AppLocalConfig.AppH5Url.BusinessType.RECOMMEND_BUNK.type,
                            item.demandId
                        )
                    )
                )
            }
        }
    }
}
