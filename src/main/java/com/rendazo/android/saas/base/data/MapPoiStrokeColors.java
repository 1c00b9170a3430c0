/*
 * Holds hex stroke color strings for map POIs by task state; one string has six hex digits and two
 * have eight.
 */
package com.rendazo.android.saas.base.data;

import org.jetbrains.annotations.NotNull;

public enum MapPoiStrokeColors {
    TYPE_NOT_START_COLORS("#FF7C89"),   // 未开始描边颜色

    TYPE_UNDER_WAY_COLORS("#4D7E92FF"),

    TYPE_COMPLETED_COLORS("#4D22BBF6");   // 已完成描边颜色

    @NotNull
    private final String  color;

    MapPoiStrokeColors(String color) {
        this.color = color;
    }

    @NotNull
    public final String getColor() {
        return color;
    }
}
