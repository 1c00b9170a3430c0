/*
 * Maps the two dynamic kinds to int codes 1 and 2, read through getValue, which here equals
 * ordinal() + 1.
 */
package com.rendazo.android.saas.common.data;

/**
 * 运营数据-最新动态类型
 */
public enum DynamicType {
    /**
     * 业务动态
     */
    TYPE_BUSINESS_DYNAMIC(1),
    /**
     * 单位动态
     */
    TYPE_UNIT_DYNAMIC(2);

    private final int value;

    DynamicType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
