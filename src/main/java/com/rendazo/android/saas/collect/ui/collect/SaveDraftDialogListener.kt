/*
 * Handles a save-draft dialog's two buttons: left dismisses it and saves drafts, right dismisses
 * it and goes back.
 */
package com.rendazo.android.saas.collect.ui.collect

import android.app.Dialog
import com.rendazo.android.saas.base.ui.DialogHelper

class SaveDraftDialogListener : DialogHelper.DoubleClickListener {
    /**
     * Must be assigned before any click; reading it unset throws.
     */
    lateinit var activity: CollectActivity

    override fun onLeftClicked(dialog: Dialog) {
        dialog.dismiss()
        activity.onSaveDrafts()
    }

    override fun onRightClicked(dialog: Dialog) {
        dialog.dismiss()
        activity.onBackPressed()
    }
}
