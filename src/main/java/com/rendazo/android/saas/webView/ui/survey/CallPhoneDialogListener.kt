/*
 * Dialog button handler that first closes the dialog and then starts a call to the phone number it
 * was built with.
 */
package com.rendazo.android.saas.webView.ui.survey

import android.app.Dialog
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.utils.AppSystemUtils

/**
 * 打电话 回调
 */
internal class CallPhoneDialogListener(private val phone: String) :
    DialogHelper.TwoColumnClickListener {
    override fun onClicked(dialog: Dialog) {
        dialog.dismiss()
        AppSystemUtils.callPhone(phone)
    }
}
