/*
 * Gives each outcome of a PC login by code scan (expired, timeout, fail, success) a fixed
 * lowercase string, set once in the constructor and read through getValue.
 */
package com.rendazo.android.saas.scan.data;

import org.jetbrains.annotations.NotNull;

/**
 * PC扫码登录状态
 * 枚举分别为过期、超时、失败、成功
 */

public enum ScanPCLoginStatus {

    TYPE_PC_LOGIN_EXPIRED("expired"),//登录过期
    TYPE_PC_LOGIN_TIMEOUT("timeout"),//登录超时
    TYPE_PC_LOGIN_FAIL("fail"),//登录失败
    YPE_PC_LOGIN_SUCCESS("success");//登录成功

    @NotNull
    private final String value;

    ScanPCLoginStatus(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
