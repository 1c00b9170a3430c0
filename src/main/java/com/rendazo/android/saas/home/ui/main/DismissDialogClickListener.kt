/*
 * Click listener for DialogHelper that only dismisses the dialog it is handed.
 */
package com.rendazo.android.saas.home.ui.main

import android.app.Dialog
import com.rendazo.android.saas.base.ui.DialogHelper

class DismissDialogClickListener : DialogHelper.SingleClickListener {

    override fun onClicked(dialog: Dialog) {
        dialog.dismiss()
    }

}
