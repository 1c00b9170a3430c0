// Working replacement for the xiaojinzi Component router's Kotlin extension forwardForResult:
// starts the route for its result and calls callback with it (any result code); an error goes to
// error, or the log.
package com.xiaojinzi.component

import com.xiaojinzi.component.bean.ActivityResult
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterResult

fun Navigator.forwardForResult(
    error: ((RouterErrorResult) -> Unit)? = null,
    callback: (ActivityResult) -> Unit
) {
    forwardForResult(object : BiCallback.BiCallbackAdapter<ActivityResult>() {
        override fun onSuccess(result: RouterResult, t: ActivityResult) = callback(t)

        override fun onError(errorResult: RouterErrorResult) {
            if (error != null) error(errorResult) else super.onError(errorResult)
        }
    })
}
