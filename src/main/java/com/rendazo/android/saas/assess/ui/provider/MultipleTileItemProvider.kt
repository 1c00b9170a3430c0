/*
 * Renders a multiple-selection tile question: convert binds the title and required marker, then
 * gives the nested three-column grid a new SingleTileItemAdapter filled from analysisList, with an
 * empty-content view. Tapping a tile flips its isCheckedOption flag, redraws the grid and calls
 * inter.upDateNextButtonView with the position given at construction.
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

class MultipleTileItemProvider(private var position: Int, private var inter: OnAssessAdapterDataInter) : BaseItemProvider<ProviderMultiEntity>() {

    /**
     * Holds the grid from the most recently bound row; it is reassigned on every convert call.
     */
    private lateinit var recycleView: RecyclerView

    override val itemViewType: Int
        get() = AssessModuleViewType.MULTIPLE_TILE_TYPE.value

    override val layoutId: Int
        get() = R.layout.assess_item_single_tile_layout

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        item.itemData?.let {
            helper.setVisible(R.id.required_tv, it.require)
        }
        helper.setText(R.id.tv_title, item.itemData?.title)

        recycleView = helper.getView(R.id.recycle_view)
        val space = QMUIDisplayHelper.dp2px(context, 9)
        recycleView.layoutManager = GridLayoutManager(context, 3)
        // Guarded because a recycled row keeps its decorations, and adding one per bind would
        // stack the 9 dp spacing.
        if (recycleView.itemDecorationCount == 0) {
            recycleView.addItemDecoration(GridSpacingItemDecoration(3, space))
        }
        val itemAdapter = SingleTileItemAdapter()
        itemAdapter.data.clear()
        recycleView.adapter = itemAdapter
        itemAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        itemAdapter.addAllData(item.itemData?.analysisList)
        itemAdapter.setOnItemClickListener { adapter, view, i ->
            LogUtils.d("MultipleTileItemProvider --- $i ---- ${itemAdapter.data?.size.toString()}")
            // Toggles rather than sets, so a second tap on the same tile unchecks it; this
            // listener changes only the tapped tile.
            itemAdapter.data[i].isCheckedOption = !itemAdapter.data[i].isCheckedOption
            itemAdapter.notifyDataSetChanged()
            // position is fixed at construction, so every row bound by this provider reports the
            // same value.
            inter.upDateNextButtonView(position)
        }
    }
}
