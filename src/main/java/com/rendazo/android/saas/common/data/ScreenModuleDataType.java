/*
 * Maps the four component rule kinds to the string keys multiple, radio, page and time and to
 * codes 100 to 400, read through getType and getValue.
 */
package com.rendazo.android.saas.common.data;

import org.jetbrains.annotations.NotNull;

/**
 * 页面组件集合-页面组件模块-组件规则
 */
public enum ScreenModuleDataType{
    /**
     * Each code is a step of one hundred. The child kinds in ScreenModuleChildDataType share its
     * leading digit; for example, multiple is 100 and pull_down_multiple is 101.
     */
    TYPE_MULTIPLE("multiple",100),TYPE_RADIO("radio",200),TYPE_PAGE( "page",300),TYPE_TIME("time",400);

    ScreenModuleDataType(String type, int value) {
        this.type = type;
        this.value = value;
    }

    @NotNull
    private final String type;
    private final int value;

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final int getValue() {
        return this.value;
    }
}
