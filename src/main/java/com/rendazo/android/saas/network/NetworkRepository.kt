/*
 * Runs one suspending API call and always returns an ApiResponse: either the server's answer as it
 * came, or a failure built from what was thrown. Cancellation is rethrown so coroutine
 * cancellation still stops the caller.
 */
package com.rendazo.android.saas.network

import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * 描述：发起接口请求
 *
 * 服务端的回答原样返回；请求抛出的异常换成带 [HttpConstant] 错误码的失败结果，
 * 这样观察者只需处理 [ApiResponse]。
 */
object NetworkRepository {

    /**
     * [block] may give null: the endpoints written in Java return a platform type that Kotlin
     * sees as nullable. A null answer counts as an unknown failure.
     */
    suspend fun <T> request(block: suspend () -> ApiResponse<T>?): ApiResponse<T> {
        return try {
            // A null answer gets the unknown code with no cause attached.
            block() ?: ApiResponse(HttpConstant.HTTP_ERROR_CODE_UNKNOWN, UNKNOWN_MSG)
        } catch (e: CancellationException) {
            // The caller's scope was cancelled: that is not a failed request.
            throw e
        } catch (e: Throwable) {
            failed(e)
        }
    }

    private fun <T> failed(e: Throwable): ApiResponse<T> {
        // An unknown host, refused connection or missing route gives the no-network code, a socket
        // timeout gives the time-out code, and anything else gives the unknown code; each case
        // keeps e as its cause.
        return when (e) {
            is UnknownHostException, is ConnectException, is NoRouteToHostException ->
                ApiResponse(HttpConstant.HTTP_ERROR_CODE_NO_NET, "网络连接失败，请检查网络", null, e)

            is SocketTimeoutException ->
                ApiResponse(HttpConstant.HTTP_ERROR_CODE_TIME_OUT, "网络请求超时，请稍后重试", null, e)

            else ->
                ApiResponse(HttpConstant.HTTP_ERROR_CODE_UNKNOWN, UNKNOWN_MSG, null, e)
        }
    }

    private const val UNKNOWN_MSG = "请求失败，请稍后重试"
}
