/*
 * Two button actions with int codes 10 and 20, read through getValue().
 */
package com.rendazo.android.saas.collect.data;

public enum ButtonTypeValue {
    SAVE_TYPE(10),                      // 保存
    FORWARD_TYPE(20);                   // 上报


    ButtonTypeValue(int value) {
        this.value = value;
    }

    private final int value;

    public final int getValue() {
        return value;
    }
}
