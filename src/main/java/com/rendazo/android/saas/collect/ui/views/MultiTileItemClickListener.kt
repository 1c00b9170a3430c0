/*
 * Adapts a lambda to OnAntiShakeItemClickListener and passes the adapter, the clicked view and the
 * position of each item click to the block unchanged.
 */
package com.rendazo.android.saas.collect.ui.views

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener

class MultiTileItemClickListener(
    private val block: (BaseQuickAdapter<*, *>, android.view.View, Int) -> Unit
) : OnAntiShakeItemClickListener {
    override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int) {
        block(adapter, view, position)
    }
}
