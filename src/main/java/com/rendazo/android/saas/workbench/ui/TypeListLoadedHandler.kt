/*
 * After the dynamic type list loads, closes the loading dialog and passes the list, which may be
 * null, to the fragment for binding.
 */
package com.rendazo.android.saas.workbench.ui

import com.rendazo.android.saas.workbench.data.DynamicTypeData

internal class TypeListLoadedHandler(
    private val fragment: WorkBenchFragment
) : Function1<List<DynamicTypeData>?, Unit> {
    override fun invoke(list: List<DynamicTypeData>?) {
        fragment.dismissLoadingDialog()
        fragment.onBindTypeData(list)
    }
}
