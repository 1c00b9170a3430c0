/*
 * Shows a single-choice tile grid: a title, a required marker, and a nested three-column
 * RecyclerView filled from the item's analysisList. Tapping a tile clears isCheckedOption on every
 * entry, sets it on the tapped one and redraws the grid. It then calls inter.upDateNextButtonView
 * with the index given at construction, so the owning screen can refresh its next button.
 */
package com.rendazo.android.saas.assess.ui.provider

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rendazo.android.saas.assess.R
import com.rendazo.android.saas.assess.data.AssessModuleViewType
import com.rendazo.android.saas.assess.data.ProviderMultiEntity
import com.rendazo.android.saas.assess.ui.adapter.SingleTileItemAdapter
import com.rendazo.android.saas.assess.ui.inter.OnAssessAdapterDataInter
import com.rendazo.android.saas.base.ui.views.GridSpacingItemDecoration

/**
 * 单选的tile
 */
class RadioTileItemProvider(private val nextButtonIndex:Int,private val inter: OnAssessAdapterDataInter) : BaseItemProvider<ProviderMultiEntity>() {

    override val itemViewType: Int get() {
        return AssessModuleViewType.RADIO_TILE_TYPE.value
    }

    override val layoutId: Int get() {
        return R.layout.assess_item_single_tile_layout
    }

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        item.itemData?.let { helper.setVisible(R.id.required_tv, it.require) }
        helper.setText(R.id.tv_title,item.itemData?.title)
        val recyclerView = helper.getView<RecyclerView>(R.id.recycle_view)

        val spaceCount = 3
        // This is 9dp of spacing, converted to pixels for the current screen density.
        val space = QMUIDisplayHelper.dp2px(context, 9)
        recyclerView.layoutManager = GridLayoutManager(context, spaceCount)
        // Bound holders reuse the same RecyclerView, so the previous bind's decoration is removed
        // first. Without this, the spacing would stack up on each rebind.
        if (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
        recyclerView.addItemDecoration(GridSpacingItemDecoration(spaceCount, space))

        // A new adapter is built on every bind, so no tile state from an earlier item carries
        // over.
        val itemAdapter = SingleTileItemAdapter()
        itemAdapter.data.clear()
        recyclerView.adapter = itemAdapter
        // The shared no-content layout shows when analysisList gives no tiles.
        itemAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        itemAdapter.addAllData(item.itemData?.analysisList)
        itemAdapter.setOnItemClickListener { _, _, position ->
            LogUtils.d("MultipleTileItemProvider --- $position ---- ${itemAdapter.data?.size}")
            itemAdapter.data.forEach {
                it.isCheckedOption=false
            }
            // The position comes from the click, so it indexes the data the adapter is showing
            // now.
            itemAdapter.data[position].isCheckedOption=true
            itemAdapter.notifyDataSetChanged()
            inter.upDateNextButtonView(nextButtonIndex)
        }


    }
}
