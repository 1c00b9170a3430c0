/*
 * Maps business kinds to integer codes read by getValue. Codes run 1 to 3, then 7 to 12, so 4, 5
 * and 6 match no constant, and getValue differs from ordinal() + 1 from TYPE_COMMENT on.
 */
package com.rendazo.android.saas.common.data;

/**
 * 工作台-最新动态 - 业务类型
 */
public enum BusinessType {
    TYPE_FOLLOW_UP_RECORDS(1),
    TYPE_APPROVE(2),
    TYPE_SCHEDULE(3),
    TYPE_COMMENT(7),
    TYPE_CLOCK_IN(8),
    TYPE_COM_RECORD(9),
    TYPE_INVITE_RECORD(10),
    TYPE_APPROVE_COMMENT(11),
    TYPE_APPROVE_CARE(12);

    private final int value;

    BusinessType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
