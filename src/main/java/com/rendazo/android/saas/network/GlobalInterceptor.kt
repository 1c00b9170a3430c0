/*
 * Works as an OkHttp interceptor that fills in the token header on the way out and inspects every
 * reply on the way back. The reply is always returned as received. Reacting to login expiry or a
 * required update happens only as a side effect. The only state is updateCallback, a single slot
 * that the last registration overwrites.
 */
package com.rendazo.android.saas.network

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.user.SaasUserManager
import com.xiaojinzi.component.impl.Router
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

/**
 * 描述：所有接口请求的拦截器
 *
 * - Endpoints declare the header "saas-auth: true" when they need the signed-in user: the value is
 *   replaced by the user's token (the header is dropped while nobody is signed in).
 * - 401 (as HTTP status or as the answer's code): the login has expired. The stored user is
 *   cleared and the login screen opened in a new task.
 * - code 10044: a newer version is required; the registered [UpdateCallback] is told.
 */
object GlobalInterceptor : Interceptor {

    interface UpdateCallback {
        fun onUpdate()
    }

    /**
     * While null, update answers are ignored.
     */
    private var updateCallback: UpdateCallback? = null

    fun putUpdateCallback(callback: UpdateCallback) {
        updateCallback = callback
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // Only requests that already carry the header are touched. Others pass through with no
        // token.
        if (request.header(HttpConstant.COMMON_AUTHORIZATION) != null) {
            val token = SaasUserManager.getUser()?.token
            // An empty token counts the same as no user, so the header is removed rather than sent
            // with its declared value.
            if (token.isNullOrEmpty()) {
                builder.removeHeader(HttpConstant.COMMON_AUTHORIZATION)
            } else {
                builder.header(HttpConstant.COMMON_AUTHORIZATION, token)
            }
        }
        val response = chain.proceed(builder.build())
        // The HTTP status is checked first, so an expired status is caught even when the body is
        // not JSON. Otherwise the code is read from the JSON body.
        val code = if (response.code == HttpConstant.HTTP_ERROR_CODE_TOKEN_EXPIRED) {
            HttpConstant.HTTP_ERROR_CODE_TOKEN_EXPIRED
        } else {
            answerCode(response)
        }
        when (code) {
            HttpConstant.HTTP_ERROR_CODE_TOKEN_EXPIRED -> onLoginExpired()
            HttpConstant.HTTP_HINT_CODE_VERSION_UPDATE -> updateCallback?.onUpdate()
        }
        // The body read above was a peeked copy, so the caller can still consume the whole body.
        return response
    }

    /**
     * The "code" of a JSON answer, read from a copy of the body so the caller still gets all of it.
     */
    private fun answerCode(response: Response): Int? {
        // A reply without a body or with a non-JSON content type yields null and triggers nothing.
        if (response.body?.contentType()?.subtype?.contains("json") != true) return null
        return try {
            // peekBody copies at most MAX_PEEK_BYTES. A longer body is cut off, and the parse
            // error that follows yields null.
            val text = HttpHandler.decryptResponseBodyString(response.peekBody(MAX_PEEK_BYTES), "GlobalInterceptor", null)
            // The code may arrive as a number or a string. E.g. 401 and "401" both give 401, and
            // "abc" gives null.
            JSONObject(text).opt("code")?.toString()?.toIntOrNull()
        } catch (e: Exception) {
            null
        }
    }

    private fun onLoginExpired() {
        // The toast and the navigation need the main thread. Running the check there also puts
        // simultaneous failures in order.
        ThreadUtils.runOnUiThread {
            // Several requests may fail together: only the first one (user still stored) acts.
            if (SaasUserManager.getUser() == null) return@runOnUiThread
            SaasUserManager.setUser(null)
            CommonToast.toastError("登录已过期，请重新登录")
            // Falls back to the application context when no activity is on top. NEW_TASK allows
            // starting from that context, and CLEAR_TASK drops the existing back stack.
            Router.with(ActivityUtils.getTopActivity() ?: Utils.getApp())
                .host(ModuleConfig.Login.Host.value)
                .path(ModuleConfig.Login.Main.value)
                .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .forward()
        }
    }

    /**
     * 1024 × 1024 = 1,048,576 bytes.
     */
    private const val MAX_PEEK_BYTES = 1024L * 1024L
}
