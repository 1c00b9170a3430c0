/*
 * Gives the three rule data kinds the string codes "page", "list" and "time", read through
 * getType, so lookups by code compare strings.
 */
package com.rendazo.android.saas.common.data;

import org.jetbrains.annotations.NotNull;

/**
 * 页面组件集合-页面组件模块-组件规则data
 */
public enum  ScreenDataType {
    TYPE_PAGE_DATA("page"),TYPE_LIST_DATA("list"),TYPE_TIME_DATA("time");

    ScreenDataType(String type) {
        this.type = type;
    }

    @NotNull
    private final String type;

    @NotNull
    public final String getType() {
        return this.type;
    }
}
