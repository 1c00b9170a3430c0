/*
 * Closes the clicked dialog, then routes to the login module's main page.
 */
package com.rendazo.android.saas.webView.ui.survey

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.DialogHelper
import com.xiaojinzi.component.impl.Router

internal class LoginExpiredDialogListener(
    private val activity: Activity,
) : DialogHelper.SingleClickListener {
    override fun onClicked(dialog: Dialog) {
        dialog.dismiss()
        // NEW_TASK with CLEAR_TASK clears the existing task first, so back navigation cannot
        // return to the pages left behind.
        Router.with(activity)
            .host(ModuleConfig.Login.Host.value)
            .path(ModuleConfig.Login.Main.value)
            .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .forward()
    }
}
