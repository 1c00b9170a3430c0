/*
 * Closes the single-button logout reminder dialog whenever its button is clicked.
 */
package com.rendazo.android.saas.collect.ui.map

import android.app.Dialog
import com.rendazo.android.saas.base.ui.DialogHelper

/**
 * 登出提醒 - 单独的提示弹窗监听事件
 */
class LoginOutDialogClickListener : DialogHelper.SingleClickListener {
    override fun onClicked(dialog: Dialog) {
        dialog.dismiss()
    }
}
