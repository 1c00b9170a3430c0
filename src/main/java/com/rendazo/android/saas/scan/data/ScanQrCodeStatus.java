/*
 * Pairs each of three QR-code states with a fixed string; the scanned-but-unconfirmed state maps
 * to "authorizing", not "success", so match on getValue rather than on the constant name.
 */
package com.rendazo.android.saas.scan.data;

import org.jetbrains.annotations.NotNull;

/**
 * 扫码状态
 * 枚举分别为：新生成的二维码、扫码成功待确认状态、以及二维码过期的状态
 */
public enum ScanQrCodeStatus {

    TYPE_QR_CODE_NEW("new"),//新生成的二维码
    TYPE_QR_CODE_SUCCESS("authorizing"),//扫码成功等待登录
    TYPE_QR_CODE_EXPIRED("expired");//二维码过期

    @NotNull
    private final String value;

    ScanQrCodeStatus(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
