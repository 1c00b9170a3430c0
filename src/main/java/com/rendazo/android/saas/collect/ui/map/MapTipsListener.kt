/*
 * An input-tip callback that discards every tip list it receives.
 */
package com.rendazo.android.saas.collect.ui.map

import com.amap.api.services.help.Tip

/**
 * 地图输入提示回调 - 不做处理
 */
internal object MapTipsListener : (List<Tip>) -> Unit {
    override fun invoke(list: List<Tip>) {
    }
}
