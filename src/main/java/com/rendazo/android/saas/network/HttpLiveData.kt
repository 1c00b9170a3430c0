/*
 * A LiveData of ApiResponse whose extra observe overload takes a receiver lambda, so the handler
 * calls the response's methods directly.
 */
package com.rendazo.android.saas.network

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 描述：保存一次接口请求结果的 LiveData
 *
 * 观察时可以直接在结果上写处理：
 * `liveData.observe(owner) { onSuccess { … }; onFailed { _, _, msg, _ -> … } }`，
 * 也可以用普通的 Observer：`liveData.observe(owner) { response -> response.onSuccess { … } }`。
 */
class HttpLiveData<T> : MutableLiveData<ApiResponse<T>>() {

    fun observe(owner: LifecycleOwner, block: ApiResponse<T>.() -> Unit) {
        // Wraps the lambda in a plain lifecycle-bound Observer.
        super.observe(owner, Observer { response -> response.block() })
    }
}
