/*
 * Coroutine exception handler for the submit flow: on a failed coroutine it closes the activity's
 * loading dialog, reports the error to Bugly and shows a submit-failure toast.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.base.ui.CommonToast
import com.tencent.bugly.crashreport.CrashReport
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ConfirmExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val activity: CollectActivity
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        activity.dismissLoadingDialog()
        // The wrapper keeps the original exception as its cause, so the report carries the real
        // stack trace.
        CrashReport.postCatchedException(Throwable("collect error", exception))
        CommonToast.toastError("提交数据失败，请重试或联系管理员！")
    }
}
