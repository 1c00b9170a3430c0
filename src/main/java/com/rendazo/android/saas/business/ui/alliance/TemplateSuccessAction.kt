/*
 * Callbacks for the collect template request of the alliance page. Either way the loading dialog
 * closes before the result is handled, and a failure only shows msg.
 */
package com.rendazo.android.saas.business.ui.alliance

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.common.data.ShopTemplateData

/**
 * Collect templates loaded: the loading dialog closes and the collect page opens.
 */
internal class TemplateSuccessAction(private val activity: AllianceListActivity) :
    Function1<ShopTemplateData?, Unit> {
    override fun invoke(data: ShopTemplateData?) {
        activity.dismissLoadingDialog()
        activity.handleTemplateData(data)
    }
}

internal class TemplateFailedAction(private val activity: AllianceListActivity) :
    Function4<ShopTemplateData?, Int?, String?, Throwable?, Unit> {
    override fun invoke(data: ShopTemplateData?, code: Int?, msg: String?, throwable: Throwable?) {
        // The dialog closes before the message shows; code and throwable are not used.
        activity.dismissLoadingDialog()
        CommonToast.toastError(msg)
    }
}
