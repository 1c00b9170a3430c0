/*
 * A static entry point for Java callers that passes the text to CommonToast.toast unchanged.
 */
package com.rendazo.android.saas.base.utils

import com.rendazo.android.saas.base.ui.CommonToast

/**
 * description:普通Toast，与CommonToast.toast相同
 */
object ToastUtils {

    @JvmStatic
    fun showToast(text: String?) {
        CommonToast.toast(text)
    }
}
