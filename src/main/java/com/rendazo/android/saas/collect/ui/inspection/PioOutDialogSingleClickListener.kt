/*
 * Dismisses the dialog it is attached to on click, with no other action.
 */
package com.rendazo.android.saas.collect.ui.inspection

import android.app.Dialog
import com.rendazo.android.saas.base.ui.DialogHelper

class PioOutDialogSingleClickListener : DialogHelper.SingleClickListener {
    override fun onClicked(dialog: Dialog) {
        dialog.dismiss()
    }
}
