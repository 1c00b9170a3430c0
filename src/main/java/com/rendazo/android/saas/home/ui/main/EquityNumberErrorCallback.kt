/*
 * Ends a failed equity number request by closing the fragment's loading dialog and showing the
 * returned message as an error toast.
 */
package com.rendazo.android.saas.home.ui.main

import com.rendazo.android.saas.base.data.EquityNumberData
import com.rendazo.android.saas.base.ui.CommonToast

class EquityNumberErrorCallback(
    private val fragment: HomeMapFragment
) : Function4<EquityNumberData?, Int?, String?, Throwable?, Unit> {

    override fun invoke(
        data: EquityNumberData?,
        code: Int?,
        message: String?,
        throwable: Throwable?
    ) {
        fragment.dismissLoadingDialog()
        CommonToast.toastError(message)
    }
}
