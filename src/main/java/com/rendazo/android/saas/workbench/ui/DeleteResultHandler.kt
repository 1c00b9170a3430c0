/*
 * Handles the result of deleting the row at fragment.mDelDynamicPosition. It always dismisses the
 * loading dialog, then removes that row from the building-ring adapter on success.
 */
package com.rendazo.android.saas.workbench.ui

import com.rendazo.android.saas.base.ui.CommonToast

private class DeleteResultHandler(
    private val fragment: WorkBenchFragment
) : Function2<Boolean?, String?, Unit> {
    override fun invoke(success: Boolean?, message: String?) {
        fragment.dismissLoadingDialog()
        // A position of -1 means no row is pending. A failure or a missing position shows the
        // message as a toast and resets the position to -1.
        if (success == true && fragment.mDelDynamicPosition != -1) {
            fragment.buildRingAdapter.data.removeAt(fragment.mDelDynamicPosition)
            fragment.buildRingAdapter.notifyItemRemoved(fragment.mDelDynamicPosition)
        } else {
            CommonToast.toastError(message)
            fragment.mDelDynamicPosition = -1
        }
    }
}
