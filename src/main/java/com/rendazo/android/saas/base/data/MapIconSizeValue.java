/*
 * Holds three map icon sizes as decimal strings rather than ints; the selected size, 134, is the
 * largest and the filter size, 40, the smallest.
 */
package com.rendazo.android.saas.base.data;

import org.jetbrains.annotations.NotNull;

public enum MapIconSizeValue {
    SCREEN_ICON_SIZE("40"),   // 筛选默认样式

    MAP_DEFAULT_SIZE("78"),   // 默认样式

    MAP_SELECT_SIZE("134");   // 选中样式

    @NotNull
    private final String size;

    MapIconSizeValue(String size) {
        this.size = size;
    }

    @NotNull
    public final String getSize() {
        return size;
    }
}
