/*
 * Approval states with int codes 1 to 4, returned by getType(). ProjectStatusUtils uses the same
 * numbers 1 to 4 as keys of projectApproveStatusMap.
 */
package com.rendazo.android.saas.business.utils;

public enum ProjectApproveStatus {
    TO_AUDIT(1),                            //待审核
    PASS(2),                                //已通过
    TURN_DOWN(3),                           //已驳回
    SUBMIT_APPLICATIONS(4);                 //提交申请


    private final int type;

    ProjectApproveStatus(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
