/*
 * Two button states mapped to int codes 0 and 1, read back through getType().
 */
package com.rendazo.android.saas.me.data;

public enum SmsCodeButtonStatus {

    TYPE_CAN_GET(0), TYPE_UN_CAN_GET(1);

    SmsCodeButtonStatus(int type) {
        this.type = type;
    }

    private final int type;

    public final int getType() {
        return this.type;
    }

}
