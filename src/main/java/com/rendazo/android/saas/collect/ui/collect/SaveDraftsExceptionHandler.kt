/*
 * Coroutine exception handler for the draft-saving flow: on a failed coroutine it closes the
 * activity's loading dialog, reports the error to Bugly and shows a save-failure toast.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.base.ui.CommonToast
import com.tencent.bugly.crashreport.CrashReport
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SaveDraftsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val activity: CollectActivity
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Dismissing first keeps the loading dialog from staying on screen after the failure.
        activity.dismissLoadingDialog()
        CrashReport.postCatchedException(Throwable("collect error", exception))
        CommonToast.toastError("保存数据失败，请重试或联系管理员！")
    }
}
