/*
 * Callbacks for the filter widget request. Both close the loading dialog first. A failure only
 * shows msg, and the drawer is not opened.
 */
package com.rendazo.android.saas.business.ui.alliance

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.business.data.ScreenData

/**
 * Filter widgets loaded: the loading dialog closes and the drawer opens with them.
 */
internal class ScreenSuccessAction(private val activity: AllianceListActivity) :
    Function1<ScreenData?, Unit> {
    override fun invoke(data: ScreenData?) {
        activity.dismissLoadingDialog()
        activity.handleScreenData(data)
    }
}

internal class ScreenFailedAction(private val activity: AllianceListActivity) :
    Function4<ScreenData?, Int?, String?, Throwable?, Unit> {
    override fun invoke(data: ScreenData?, code: Int?, msg: String?, throwable: Throwable?) {
        // code and throwable are not used.
        activity.dismissLoadingDialog()
        CommonToast.toastError(msg)
    }
}
