/*
 * Adapts a lambda to OnAntiShakeItemClickListener: each anti-shake item click passes the adapter,
 * the clicked view and the position straight to the given action.
 */
package com.rendazo.android.saas.collect.ui.map

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener

/**
 * POI列表点击事件监听器
 */
class MapPoiItemClickListener(
    private val action: (BaseQuickAdapter<*, *>, View, Int) -> Unit
) : OnAntiShakeItemClickListener {
    override fun onAntiShakeItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        action.invoke(baseQuickAdapter, view, i)
    }
}
