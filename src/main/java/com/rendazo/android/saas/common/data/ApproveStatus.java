/*
 * Maps the two approval outcomes to integer codes 2 and 3; no constant carries code 0 or 1.
 */
package com.rendazo.android.saas.common.data;

public enum ApproveStatus {
    /**
     * 已通过
     */
    TYPE_PASS(2),
    /**
     * 已驳回
     */
    TYPE_NO_PASS(3);

    private final int value;

    ApproveStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
