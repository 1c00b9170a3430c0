/*
 * Reacts to a failed component load by switching BrandAnalysisActivity to a failure page and
 * toasting the message; invoke simply forwards its four arguments to onComponentsFailed.
 */
package com.rendazo.android.saas.assess.ui.brand

import com.rendazo.android.saas.assess.data.AppComponentBean
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout

class ComponentsFailureCallback(private val activity: BrandAnalysisActivity) :
    (MutableList<AppComponentBean>?, Int?, String?, Throwable?) -> Unit {

    fun onComponentsFailed(list: MutableList<AppComponentBean>?, code: Int?, message: String?, throwable: Throwable?) {
        // A code of -9999 selects NO_NET; null or any other code selects LOAD_FAILED.
        if (code == -9999) {
            activity.showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
        } else {
            activity.showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
        }
        CommonToast.toastError(message)
    }

    override fun invoke(list: MutableList<AppComponentBean>?, code: Int?, message: String?, throwable: Throwable?) {
        onComponentsFailed(list, code, message, throwable)
    }

}
