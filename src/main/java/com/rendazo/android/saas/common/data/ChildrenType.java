/*
 * Gives the three kinds the codes 0, 1 and 2 in declaration order, read through getType.
 */
package com.rendazo.android.saas.common.data;

/**
 * 伞式展示数据
 */
public enum ChildrenType {
    TYPE_PER(0),TYPE_DEP(1),TYPE_ROLE(2);
    ChildrenType(int type) {
        this.type = type;
    }

    private final int type;

    public int getType() {
        return type;
    }
}
