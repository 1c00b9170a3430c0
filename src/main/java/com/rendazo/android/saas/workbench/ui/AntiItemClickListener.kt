/*
 * Adapts a three-argument lambda to OnAntiShakeItemClickListener, passing the adapter, clicked
 * view and position of each callback to it unchanged.
 */
package com.rendazo.android.saas.workbench.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener

private class AntiItemClickListener(
    private val block: (BaseQuickAdapter<*, *>, View, Int) -> Unit
) : OnAntiShakeItemClickListener {
    override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        block(adapter, view, position)
    }
}
