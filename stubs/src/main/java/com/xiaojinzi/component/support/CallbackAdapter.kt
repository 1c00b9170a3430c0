// Working replacement for the xiaojinzi Component router's callback adapter: override what you
// need; an error not handled is logged.
package com.xiaojinzi.component.support

import com.xiaojinzi.component.impl.Callback
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterResult

open class CallbackAdapter : Callback {

    override fun onSuccess(result: RouterResult) {
    }

    override fun onError(errorResult: RouterErrorResult) {
        LogUtil.loge("route failed", errorResult.error)
    }
}
