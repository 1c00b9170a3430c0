/*
 * Maps three task progress states to the integer codes 0, 1 and 2, so here each code equals its
 * declaration position.
 */
package com.rendazo.android.saas.base.data;

public enum MapBusinessTaskType {
    TYPE_TASK_UN_PRINTED(0),   // 未出力

    TYPE_TASK_UN_DERWAY(1),   // 进行中

    TYPE_TASK_COMPLETED(2);   // 已完成

    private final int value;

    MapBusinessTaskType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
