/*
 * Toggles a tile's checked flag when it is clicked and refreshes only that row, so the adapter
 * redraws just the changed tile.
 */
package com.rendazo.android.saas.collect.ui.views

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.saas.base.ui.listener.SelectableOption
import com.rendazo.android.saas.collect.ui.adapter.MultiTileAdapter

class TileItemSelectHandler(
    private val multiTileAdapter: MultiTileAdapter<SelectableOption>
) : (BaseQuickAdapter<*, *>, android.view.View, Int) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int) {
        // The position indexes the held multiTileAdapter, not the adapter argument, which is
        // ignored together with the view.
        val item = multiTileAdapter.data[position]
        item.isCheckedOption = !item.isCheckedOption
        multiTileAdapter.notifyItemChanged(position)
    }
}
