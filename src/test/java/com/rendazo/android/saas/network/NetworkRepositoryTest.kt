/*
 * Checks that NetworkRepository.request turns thrown exceptions into failed ApiResponse values
 * with HttpConstant codes, and that only code 0 counts as success.
 */
package com.rendazo.android.saas.network

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class NetworkRepositoryTest {

    /**
     * request catches what the block throws and returns a failure, so no exception reaches the
     * caller here.
     */
    private fun failedWith(e: Throwable): ApiResponse<String> = runBlocking {
        NetworkRepository.request<String> { throw e }
    }

    @Test
    fun requestExceptionsBecomeFailuresWithHttpConstantCodes() {
        assertEquals(HttpConstant.HTTP_ERROR_CODE_NO_NET, failedWith(UnknownHostException("api")).code)
        assertEquals(HttpConstant.HTTP_ERROR_CODE_NO_NET, failedWith(ConnectException()).code)
        assertEquals(HttpConstant.HTTP_ERROR_CODE_TIME_OUT, failedWith(SocketTimeoutException()).code)
        // An IOException that is neither a host, connect nor timeout error falls into the unknown
        // code, with a fixed message and the original exception passed on.
        val broken = IOException("http gson convert failed")
        val unknown = failedWith(broken)
        assertEquals(HttpConstant.HTTP_ERROR_CODE_UNKNOWN, unknown.code)

        var seen: Throwable? = null
        var succeeded = false
        unknown.onSuccess { succeeded = true }
        unknown.onFailed { _, _, msg, e -> seen = e; assertEquals("请求失败，请稍后重试", msg) }
        assertEquals(false, succeeded)
        assertSame(broken, seen)
    }

    @Test
    fun onlyCodeZeroIsSuccess() {
        // An answer with a nonzero code is handed back as the same object, not rebuilt; only its
        // callbacks tell success from failure.
        val answer = ApiResponse(10001, "验证码错误", "x")
        val passedOn = runBlocking { NetworkRepository.request { answer } }
        assertSame(answer, passedOn)
        var failedCode: Int? = null
        passedOn.onSuccess { throw AssertionError("code 10001 is not a success") }
        passedOn.onFailed { code, _ -> failedCode = code }
        assertEquals(10001, failedCode)
        var data: String? = null
        // Code 0 runs onSuccessMsg with the data.
        ApiResponse(0, "ok", "x").onSuccessMsg { d, _ -> data = d }
        assertEquals("x", data)
    }
}
