/*
 * Click listener for a two-column dialog that closes the dialog first, then calls the phone number
 * given at construction.
 */
package com.rendazo.android.saas.webView.ui.web

import android.app.Dialog
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.utils.AppSystemUtils

internal class CallTelClickListener(val phone: String) : DialogHelper.TwoColumnClickListener {
    override fun onClicked(dialog: Dialog) {
        dialog.dismiss()
        AppSystemUtils.callPhone(phone)
    }
}
