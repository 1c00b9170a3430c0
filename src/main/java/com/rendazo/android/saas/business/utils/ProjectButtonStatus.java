/*
 * Project button actions, each exposed as an int by getType(). The codes run 1 to 5 in declaration
 * order, so any new constant needs a code not already taken.
 */
package com.rendazo.android.saas.business.utils;

public enum ProjectButtonStatus {
    ARRAIGNMENT(1),               //立项
    ARRAIGNED(2),                 //已立项
    AUDIT(3),                     //审批
    AUDITED(4),                   //已审批
    OPENING(5);                   //开闭店


    private final int type;

    ProjectButtonStatus(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
