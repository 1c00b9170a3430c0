/*
 * Handles a successful contract check by closing CollectActivity's loading dialog and passing the
 * result to onBindCheckData.
 */
package com.rendazo.android.saas.collect.ui.collect

internal class CheckContractSuccess(
    private val activity: CollectActivity
) : (Boolean?) -> Unit {
    override fun invoke(isAdd: Boolean?) {
        activity.dismissLoadingDialog()
        // isAdd is passed on unchanged, null included, after the dialog closes.
        activity.onBindCheckData(isAdd)
    }
}
