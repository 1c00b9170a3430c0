/*
 * Approval states, each with a numeric code. Codes jump from 3 to 10 and 30, so compare with
 * getValue, not ordinal; the colour maps are keyed this way.
 */
package com.rendazo.android.saas.base.data;

/**
 * description:审批类型；
 */
public enum ApproveType {
    PENDING_TYPE(0),//待审核
    APPROVE_ING_TYPE(1),//审核中
    APPROVE_ED_TYPE(2),//已通过
    APPROVE_DISMISS_TYPE(3),//已驳回
    APPROVE_WITHDRAW_TYPE(10),//已撤回；
    APPROVE_HAND_OVER_TYPE(30);//已移交；

    private final int value;

    ApproveType(int valueNum) {
        value = valueNum;
    }

    public final int getValue() {
        return value;
    }

}
