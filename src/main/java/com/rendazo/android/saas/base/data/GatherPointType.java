/*
 * Gathering-point categories, each holding a fixed string code. The gather colour map in
 * BaseColorsDataKt is keyed by these strings, so changing a code here changes which lookups find a
 * colour.
 */
package com.rendazo.android.saas.base.data;

import org.jetbrains.annotations.NotNull;

/**
 * description:底图集客点类型关联
 */
public enum GatherPointType {

    TYPE_HOUSE("W030201"),//小区
    TYPE_OFFICES("W040301"),//办公楼;
    TYPE_SHOPPING("mall"),//商场;
    TYPE_SCHOOL("W06"),//学校;
    TYPE_HOSPITAL("W10"),//医院;
    TYPE_HOTEL("W07"),//酒店;
    TYPE_CINEMA("W080704"),//影院;
    TYPE_KTV("W080101");//KTV;

    @NotNull
    private final String value;

    GatherPointType(String valueNum) {
        value = valueNum;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
