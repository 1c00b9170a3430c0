/*
 * A single gather type coded 0, which is the only key in the gather colour map.
 */
package com.rendazo.android.saas.base.data;

/**
 * description:地图底图集客点类型
 */
public enum MapBusinessGatherType {
    TYPE_GATHER_UPTOWN (0);//城市级集客点
    private final int value;

    MapBusinessGatherType(int valueNum) {
        value = valueNum;
    }

    public final int getValue() {
        return value;
    }
}
