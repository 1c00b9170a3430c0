/*
 * Two states for the verification-code button, each carrying an int type: 0 or 1.
 */
package com.rendazo.android.saas.login.entities;

public enum LoginCodeButtonStatus {

    TYPE_CAN_GET(0),//可以获取验证码
    TYPE_UN_CAN_GET(1);//不可以获取验证码

    private final int type;

    LoginCodeButtonStatus(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

}
