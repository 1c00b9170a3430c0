/*
 * Codes three store categories as the integers 1, 2 and 3, read through getValue; no constant uses
 * 0.
 */
package com.rendazo.android.saas.base.data;

public enum StoreStatusType {
    TYPE_SELF(1),   // 自营

    TYPE_CONTEND(2),   // 竞品

    TYPE_SYNERGY(3);   // 协同

    private final int value;

    StoreStatusType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
