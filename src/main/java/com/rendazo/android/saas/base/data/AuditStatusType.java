/*
 * Audit states coded 0 to 3. BaseColorsDataKt keys its audit colour-and-icon map on these codes.
 */
package com.rendazo.android.saas.base.data;

/**
 * description:审核状态类型
 */
public enum AuditStatusType {
    TYPE_PEND(0), //待发布
    TYPE_AUDIT(1), //待审核
    TYPE_AUDIT_PASS(2), //审核通过
    TYPE_AUDIT_REJECT(3);//审核驳回

    private final int value;

    AuditStatusType(int valueNum) {
        value = valueNum;
    }

    public final int getValue() {
        return value;
    }
}
