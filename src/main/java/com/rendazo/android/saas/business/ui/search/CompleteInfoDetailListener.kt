/*
 * Lets an implementer handle both PDF dialog buttons through a single onClick(position), since
 * both button callbacks have default bodies.
 */
package com.rendazo.android.saas.business.ui.search

import android.app.Dialog
import com.rendazo.android.saas.base.ui.DialogHelper

/**
 * Click listener of the two-button PDF dialog: position 0 is the left button, 1 the right one.
 * The dialog closes before the click is handed on.
 */
interface CompleteInfoDetailListener : DialogHelper.DoubleClickListener {
    /**
     * This is the only member an implementer must provide, and it runs after the dialog has been
     * dismissed.
     */
    fun onClick(position: Int)

    override fun onLeftClicked(dialog: Dialog) {
        dialog.dismiss()
        onClick(0)
    }

    override fun onRightClicked(dialog: Dialog) {
        dialog.dismiss()
        onClick(1)
    }
}
