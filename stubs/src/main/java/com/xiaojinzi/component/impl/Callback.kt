// Working replacement for the xiaojinzi Component router's callback of forward(callback).
package com.xiaojinzi.component.impl

interface Callback {

    /** The target screen was started. */
    fun onSuccess(result: RouterResult)

    /** The route failed; nothing was started. */
    fun onError(errorResult: RouterErrorResult)
}
