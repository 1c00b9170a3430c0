/*
 * Wraps a HomeMapFragment as the four-argument failure callback of a shop template request. Data,
 * code and error are ignored, and the message, which may be null, goes straight to
 * CommonToast.toastError once the loading dialog is closed.
 */
package com.rendazo.android.saas.home.ui.main

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.common.data.ShopTemplateData

internal class ShopTemplateErrorCallback(private val fragment: HomeMapFragment):
    Function4<ShopTemplateData?, kotlin.Int?, kotlin.String?, kotlin.Throwable?, kotlin.Unit> {

    /**
     * A template failure only toasts the message, with no change to the page state.
     */
    override fun invoke(data: ShopTemplateData?, code: kotlin.Int?, message: kotlin.String?, error: kotlin.Throwable?) {
        fragment.dismissLoadingDialog()
        CommonToast.toastError(message)
    }

}
