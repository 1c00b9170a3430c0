/*
 * Adds a three-argument overload of onFailed on top of ApiResponse's four-argument one, dropping
 * the code and error before calling block.
 */
package com.rendazo.android.saas.common.utils

import com.rendazo.android.saas.network.ApiResponse

/**
 * The (url, message, isToast) form of onFailed that the approve form and the relevance pickers
 * observe with. The response carries no url, and every failure message is meant to be shown.
 */
fun <T> ApiResponse<T>.onFailed(block: (url: String?, msg: String?, isToast: Boolean) -> Unit) {
    onFailed { _, _, msg, _ -> block(null, msg, true) }
}
