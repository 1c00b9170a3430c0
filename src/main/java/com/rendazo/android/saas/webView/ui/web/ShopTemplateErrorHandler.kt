/*
 * Failure counterpart to ShopTemplateDataHandler. It closes the activity's loading dialog and
 * shows the request's message as an error toast.
 */
package com.rendazo.android.saas.webView.ui.web

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.webView.data.ShopTemplateData

/**
 * 获取模板数据失败。
 *
 * 请求接口失败，toast异常信息。
 * */
internal class ShopTemplateErrorHandler(
    private val activity: WebActivity
) : (ShopTemplateData?, Int?, String?, Throwable?) -> Unit {

    override fun invoke(data: ShopTemplateData?, code: Int?, msg: String?, error: Throwable?) {
        showTemplateError(data, code, msg, error)
    }

    /**
     * 获取模板数据，error。
     *
     * @param data 模板数据
     * @param code 异常码
     * @param msg 异常信息
     * */
    private fun showTemplateError(
        data: ShopTemplateData?,
        code: Int?,
        msg: String?,
        error: Throwable?
    ) {
        // Closing the dialog comes first, so a failed request never leaves the loading state on
        // screen.
        activity.dismissLoadingDialog()
        // The toast text comes from msg alone; data, code and error do not change what the user
        // sees.
        CommonToast.toastError(msg)
    }
}
