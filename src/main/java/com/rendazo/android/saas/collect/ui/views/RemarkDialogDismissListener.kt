/*
 * Click handler for a DialogHelper dialog: clicking simply closes the dialog passed in.
 */
package com.rendazo.android.saas.collect.ui.views

import android.app.Dialog
import com.rendazo.android.saas.base.ui.DialogHelper

internal class RemarkDialogDismissListener: DialogHelper.SingleClickListener {
    override fun onClicked(dialog: Dialog) {
        dialog.dismiss()
    }
}
