/*
 * Completes a component load on BrandAnalysisActivity, hiding the loading page before rendering
 * the list; invoke forwards to onComponentsLoaded.
 */
package com.rendazo.android.saas.assess.ui.brand

import com.rendazo.android.saas.assess.data.AppComponentBean
import com.rendazo.android.saas.base.ui.CommonToast

/**
 * 品牌分析接口回调
 */
class ComponentsLoadCallback(private val activity: BrandAnalysisActivity) : (MutableList<AppComponentBean>?) -> Unit {

    fun onComponentsLoaded(list: MutableList<AppComponentBean>?) {
        activity.showLoadingPage(false)
        // Null and empty lists are treated alike, toasting an error instead of calling
        // showComponents.
        if (list.isNullOrEmpty()) {
            CommonToast.toastError("网络连接超时")
        } else {
            activity.showComponents(list)
        }
    }

    override fun invoke(list: MutableList<AppComponentBean>?) {
        onComponentsLoaded(list)
    }

}
