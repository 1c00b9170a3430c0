/*
 * Handles the single button of a login-expired dialog by closing the dialog and routing to the
 * login module's main page.
 */
package com.rendazo.android.saas.webView.ui.web

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.DialogHelper
import com.xiaojinzi.component.impl.Router

class LoginExpiredDialogListener(private val activity: Activity) : DialogHelper.SingleClickListener {

    override fun onClicked(dialog: Dialog) {
        dialog.dismiss()
        Router.with(activity)
            .host(ModuleConfig.Login.Host.value)
            .path(ModuleConfig.Login.Main.value)
            .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .forward()
    }
}
