/*
 * Sends a server reply to success or failure handlers, decided only by comparing code with
 * HttpConstant.HTTP_SUCCESS_CODE. Every callback method makes that check on its own, so a caller
 * that registers both sides gets exactly one of them run. The three onFailed overloads are chosen
 * by the shape of the caller's lambda.
 */
package com.rendazo.android.saas.network

/**
 * 描述：接口统一返回结构 {"code": 0, "msg": "...", "data": ...}
 *
 * code 为 [HttpConstant.HTTP_SUCCESS_CODE] 时成功，其余为失败；请求没有得到服务端回答时
 * （没有网络、超时……），code 是 [HttpConstant] 里的负数错误码，exception 是原因。
 * 观察者用 onSuccess / onSuccessMsg / onFailed 分别处理两种结果。
 */
class ApiResponse<T>(
    val code: Int? = null,
    val msg: String? = null,
    val data: T? = null,
    /**
     * Not part of the server's JSON (transient, so Gson neither reads nor writes it).
     */
    @Transient val exception: Throwable? = null,
) {

    /**
     * A null code, as from a body without one, never equals the success code and so counts as
     * failure.
     */
    private val isSuccess: Boolean
        get() = code == HttpConstant.HTTP_SUCCESS_CODE

    fun onSuccess(block: (data: T?) -> Unit) {
        if (isSuccess) block(data)
    }

    fun onSuccessMsg(block: (data: T?, msg: String?) -> Unit) {
        if (isSuccess) block(data, msg)
    }

    /**
     * Passes the data too, which a failed reply may still carry.
     */
    fun onFailed(block: (data: T?, code: Int?, msg: String?, exception: Throwable?) -> Unit) {
        if (!isSuccess) block(data, code, msg, exception)
    }

    /**
     * The short form that callers use with (code, msg) only.
     */
    fun onFailed(block: (code: Int?, msg: String?) -> Unit) {
        if (!isSuccess) block(code, msg)
    }

    /**
     * The form that callers use with the failed response itself (it.code, it.msg).
     */
    fun onFailed(block: (response: ApiResponse<T>) -> Unit) {
        if (!isSuccess) block(this)
    }

    override fun toString(): String {
        return "ApiResponse(code=$code, msg=$msg, data=$data, exception=$exception)"
    }
}
