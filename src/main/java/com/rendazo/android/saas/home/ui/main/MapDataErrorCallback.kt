/*
 * Reports a failed map data load: it always hides the loading page, then shows a full-page error,
 * or only a toast if data has already been drawn.
 */
package com.rendazo.android.saas.home.ui.main

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.home.data.HomeMapData

class MapDataErrorCallback(private val fragment: HomeMapFragment) : Function4<HomeMapData?, Int?, String?, Throwable?, Unit> {
    override fun invoke(data: HomeMapData?, code: Int?, message: String?, throwable: Throwable?) {
        fragment.showLoadingPage(false)
        if (!fragment.isDataRendered.get()) {
            // Code -9999 selects the no-network page, and any other code, including null, selects
            // the load-failed page.
            if (code == -9999) {
                fragment.showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
            } else {
                fragment.showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
            }
        } else {
            CommonToast.toastError(message)
        }
    }
}
