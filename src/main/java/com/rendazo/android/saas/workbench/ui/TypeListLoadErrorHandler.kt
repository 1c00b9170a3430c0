/*
 * When loading the dynamic type list fails, closes the fragment's loading dialog and shows the
 * message as an error toast. The list, code and throwable arguments are ignored.
 */
package com.rendazo.android.saas.workbench.ui

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.workbench.data.DynamicTypeData

internal class TypeListLoadErrorHandler(
    private val fragment: WorkBenchFragment
) : Function4<List<DynamicTypeData>?, Int?, String?, Throwable?, Unit> {
    override fun invoke(list: List<DynamicTypeData>?, code: Int?, message: String?, error: Throwable?) {
        fragment.dismissLoadingDialog()
        CommonToast.toastError(message)
    }
}
