/*
 * Bunk map states with gapped codes 0, 1, 2, 7, 11, 12, 13, while ordinals run 0 to 6, so lookups
 * must use getValue. The bunk colour map covers all seven.
 */
package com.rendazo.android.saas.base.data;

/**
 * description:地图bunk 类型
 */
public enum MapBusinessBunkType {

    TYPE_BUNK_ABORTED (0),//已忽略的bunk
    TYPE_BUNK_COLLECT (1),//已采集的bunk
    TYPE_BUNK_INTENTION(2),//已报名的bunk(意向签约)
    TYPE_BUNK_SIGN_UP (7),//可签约的bunk
    TYPE_BUNK_PREPARED(11),//施工准备中的bunk
    TYPE_BUNK_STORAGE(12),//施工中的bunk
    TYPE_BUNK_CONTRACT (13);//已结案地址
    private final int value;

    MapBusinessBunkType(int valueNum) {
        value = valueNum;
    }

    public final int getValue() {
        return value;
    }
}
