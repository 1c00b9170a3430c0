/*
 * Adapts a plain lambda to OnAntiShakeItemClickListener by passing every onAntiShakeItemClick call
 * on to that lambda, with the same adapter, view and position.
 */
package com.rendazo.android.saas.collect.ui.views

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener

internal class AntiShakeItemClickListener(
    private val onClick: (BaseQuickAdapter<*, *>, View, Int) -> Unit
) : OnAntiShakeItemClickListener {
    override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onClick(adapter, view, position)
    }
}
