/*
 * Handles a failed config data load by doing nothing, so no page, dialog or toast changes.
 */
package com.rendazo.android.saas.home.ui.main

import com.rendazo.android.saas.home.data.ConfigData

object ConfigDataErrorCallback : Function4<ConfigData?, Int?, String?, Throwable?, Unit> {
    override fun invoke(data: ConfigData?, code: Int?, message: String?, throwable: Throwable?) {
        // Errors are ignored here.
    }
}
