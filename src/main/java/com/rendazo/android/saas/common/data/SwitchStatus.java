/*
 * Maps an on or off switch state to its integer code, 1 or 2, through getValue.
 */
package com.rendazo.android.saas.common.data;

public enum SwitchStatus {
    TYPE_INVOKE(1),
    TYPE_FORBIDDEN(2);

    private final int value;

    private SwitchStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
