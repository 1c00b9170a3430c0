/*
 * View click action that shows the dialog given at construction; the clicked view is ignored.
 */
package com.rendazo.android.saas.collect.ui.views

import android.app.Dialog
import android.view.View

internal class ShowRemarkDialogAction (private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.show()
    }
}
