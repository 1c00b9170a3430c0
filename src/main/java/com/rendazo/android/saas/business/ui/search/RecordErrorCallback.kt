/*
 * On a failed record request, this closes the loading dialog and toasts the message. Unlike the
 * search error callbacks, it leaves swipe refresh and mLoadMoreHelper untouched.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.business.data.RecordData

internal class RecordErrorCallback(private val fragment: SearchResultFragment) :
    Function4<RecordData?, Int?, String?, Throwable?, Unit> {

    override fun invoke(
        data: RecordData?,
        code: Int?,
        message: String?,
        throwable: Throwable?
    ) {
        fragment.dismissLoadingDialog()
        CommonToast.toastError(message)
    }
}
