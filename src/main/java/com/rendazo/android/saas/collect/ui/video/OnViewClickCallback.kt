/*
 * Router callback that, on a successful route result, runs the base handling and then sets
 * isFlowLoaded on the activity.
 */
package com.rendazo.android.saas.collect.ui.video

import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter

/** 点击收集动作回调  */
class OnViewClickCallback(private val activity: CollectVideoActivity) :
    CallbackAdapter() {
    override fun onSuccess(result: RouterResult) {
        super.onSuccess(result)
        activity.isFlowLoaded = true
    }
}
