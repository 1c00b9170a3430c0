/*
 * Dialog click handler whose only action is to dismiss the dialog it receives.
 */
package com.rendazo.android.saas.collect.ui.video

import android.app.Dialog
import com.rendazo.android.saas.base.ui.DialogHelper

class LowBatteryDismissListener : DialogHelper.SingleClickListener {
    override fun onClicked(dialog: Dialog) {
        dialog.dismiss()
    }
}
