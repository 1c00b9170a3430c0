/*
 * Renders the hot-cities section as a three-column grid nested inside a single row. Every bind
 * fills a fresh SelectHotOpenCityAdapter from the entity's open cities. Taps on a grid cell are
 * forwarded to the listener set through setOnHotCitySelectListener, if there is one.
 */
package com.rendazo.android.saas.common.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.ui.views.GridSpacingItemDecoration
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.HotOpenCityEntity
import com.rendazo.android.saas.common.data.MultiLevelData
import me.rosuh.filepicker.utils.dp

open class SelectHotOpenCityItemBinder : QuickItemBinder<HotOpenCityEntity>() {

    override fun getLayoutId() = R.layout.ui_layout_hot_open_city

    interface OnHotCitySelectListener {
        fun onSelect(city: MultiLevelData)
    }

    private var listener: OnHotCitySelectListener? = null

    fun setOnHotCitySelectListener(listener: OnHotCitySelectListener?) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, data: HotOpenCityEntity) {
        holder.getView<RecyclerView>(R.id.recycler_view).run {
            layoutManager = GridLayoutManager(holder.itemView.context, 3)
            // Binding repeats on recycled rows, so the spacing decoration is added only the first
            // time, which keeps the gaps from stacking.
            if (itemDecorationCount == 0) {
                addItemDecoration(GridSpacingItemDecoration(3, 10.dp.toInt()))
            }
            adapter = SelectHotOpenCityAdapter(R.layout.ui_rv_item_hot_open_city).apply {
                // Here data is the bound entity while this.data is the new adapter's own list, so
                // the cities are copied over in the same order.
                data.openCities.forEach { this.data.add(it) }
                // Because the list was filled in order, position i indexes the same city in
                // openCities.
                setOnItemClickListener { _, _, i ->
                    this@SelectHotOpenCityItemBinder.listener?.onSelect(data.openCities[i])
                }
            }
        }
    }

}
