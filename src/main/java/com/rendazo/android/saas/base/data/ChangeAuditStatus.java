/*
 * Change-audit states whose codes skip 2 (0, 1, 3). The change-audit colour table keys on these
 * same codes.
 */
package com.rendazo.android.saas.base.data;

/**
 * description:变更状态
 */
public enum ChangeAuditStatus {
    NOT_PROMOTED (0),//未提交
    APPROVE_ING_TYPE(1),//审核中
    APPROVE_DISMISS_TYPE (3);//已驳回;

    private final int value;

    ChangeAuditStatus(int valueNum) {
        value = valueNum;
    }

    public final int getValue() {
        return value;
    }

}
