package com.rendazo.android.saas.webView.ui.survey

import com.xiaojinzi.component.bean.ActivityResult

internal object ActivityResultHandler : (ActivityResult) -> Unit {
    /**
     * Every result is accepted, and nothing is returned to the caller.
     */
    override fun invoke(data: ActivityResult) {
        // The result code is read but not acted upon
        val resultCode = data.resultCode
    }
}
