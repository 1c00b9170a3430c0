/*
 * Singleton function object that takes an ActivityResult and passes it to handleActivityResult,
 * which only reads the result code.
 */
package com.rendazo.android.saas.webView.ui.web

import com.xiaojinzi.component.bean.ActivityResult

internal object ActivityResultCallback : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        handleActivityResult(result)
    }

    @Suppress("UNUSED_VARIABLE")
    fun handleActivityResult(result: ActivityResult) {
        val resultCode = result.resultCode
    }
}
