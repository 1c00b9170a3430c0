/*
 * Pairs the two child business kinds with int codes 0 and 1, which getType returns.
 */
package com.rendazo.android.saas.common.data;

public enum ChildrenBusinessType {
    //待办
    TYPE_APPROVE(0),

    // 追踪终端
    TYPE_OTHER(1);

    ChildrenBusinessType(int type) {
        this.type = type;
    }

    private final int type;

    public int getType() {
        return type;
    }
}
