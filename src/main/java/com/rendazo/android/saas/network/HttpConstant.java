/*
 * Shared constants for the network layer: the header name that marks requests needing
 * authorization, and the result codes that responses are compared against.
 */
package com.rendazo.android.saas.network;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：网络请求常量定义类
 */
public final class HttpConstant {
    @NotNull
    public static final HttpConstant INSTANCE = new HttpConstant();

    @NotNull
    public static final String COMMON_AUTHORIZATION = "saas-auth";

    public static final int HTTP_SUCCESS_CODE = 0;

    /**
     * 错误码：没有网络
     */
    public static final int HTTP_ERROR_CODE_NO_NET = -9999;

    /**
     * 错误码：未知
     */
    public static final int HTTP_ERROR_CODE_UNKNOWN = -9998;
    /**
     * 错误码：超时
     */
    public static final int HTTP_ERROR_CODE_TIME_OUT = -9997;

    /**
     * 错误码：登录失效
     */
    public static final int HTTP_ERROR_CODE_TOKEN_EXPIRED = 401;

    /**
     * 版本升级
     */
    public static final int HTTP_HINT_CODE_VERSION_UPDATE = 10044;

    private HttpConstant() {
    }
}
