/*
 * Base-point states coded 0 and 1. Both map to the same colour pair in the base-point table.
 */
package com.rendazo.android.saas.base.data;

/**
 * description:底图基础点有效点状态集合类型
 */
public enum MapBusinessBasalDisc {
    TYPE_BASAL_ABORTED (0),//已忽略的基础点
    TYPE_BASAL_COLLECT (1);//已采集的基础点
    private final int value;

    MapBusinessBasalDisc(int valueNum) {
        value = valueNum;
    }

    public final int getValue() {
        return value;
    }

}
