// Working replacement for the xiaojinzi Component router's callback with a value: forwardForResult
// hands the ActivityResult to onSuccess once the started screen finishes.
package com.xiaojinzi.component.impl

import com.xiaojinzi.component.support.LogUtil

interface BiCallback<T> {

    fun onSuccess(result: RouterResult, t: T)

    fun onError(errorResult: RouterErrorResult)

    open class BiCallbackAdapter<T> : BiCallback<T> {

        override fun onSuccess(result: RouterResult, t: T) {
        }

        override fun onError(errorResult: RouterErrorResult) {
            LogUtil.loge("route failed", errorResult.error)
        }
    }
}
