/*
 * Dismisses the dialog when its single button is clicked, and does nothing else.
 */
package com.rendazo.android.saas.common.ui.module.approve

import android.app.Dialog
import com.rendazo.android.saas.base.ui.DialogHelper

internal class LoginOutDialogListener : DialogHelper.SingleClickListener {
    override fun onClicked(dialog: Dialog) {
        dialog.dismiss()
    }
}
