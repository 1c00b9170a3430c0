/*
 * Shows the error message as a toast when the POI inspection request fails; the data, code and
 * throwable arguments are ignored.
 */
package com.rendazo.android.saas.collect.ui.map

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.collect.data.MapInspectPoiData

/**
 * 地图 POI 检查结果处理（失败）
 */
internal object MapInspectErrorHandler : (MapInspectPoiData?, Int?, String?, Throwable?) -> Unit {
    override fun invoke(data: MapInspectPoiData?, code: Int?, msg: String?, t: Throwable?) {
        CommonToast.toastError(msg)
    }
}
