/*
 * Enumerates three constants, each holding a fixed package-name-style string that getValue
 * returns.
 */
package com.rendazo.android.saas.base.utils;

import org.jetbrains.annotations.NotNull;

public enum MapStatus {
    MINI_MAP("com.autonavi.minimap"),
    BAIDU_MAP("com.baidu.BaiduMap"),
    TENCENT_MAP("com.tencent.map");

    @NotNull
    private final String value;

    @NotNull
    public final String getValue() {
        return this.value;
    }

    /**
     * The value is set once here and never changes afterwards.
     */
    private MapStatus(String value) {
        this.value = value;
    }
}
