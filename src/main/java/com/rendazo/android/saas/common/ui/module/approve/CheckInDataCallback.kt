/*
 * Wraps a check-in result lambda as a class; invoke forwards to onCheckInDataResult, which closes
 * the loading dialog and ignores both arguments.
 */
package com.rendazo.android.saas.common.ui.module.approve

import com.rendazo.android.saas.common.data.CheckInData

class CheckInDataCallback(private val activity: ApproveTextImageActivity): ((CheckInData?, String?) -> Unit) {
    fun onCheckInDataResult(checkInData: CheckInData?, message: String?) {

        activity.dismissLoadingDialog()
    }

    override fun invoke(checkInData: CheckInData?, message: String?) {
        onCheckInDataResult(checkInData, message)
    }
}
