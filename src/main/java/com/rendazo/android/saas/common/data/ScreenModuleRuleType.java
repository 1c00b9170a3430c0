/*
 * Lists the rule operators a screen module filter can use; each constant pairs a short operator
 * code, read through getType, with a Chinese display label, read through getValue.
 */
package com.rendazo.android.saas.common.data;

import org.jetbrains.annotations.NotNull;

public enum ScreenModuleRuleType {
    TYPE_BETWEEN("between", "范围"),
    TYPE_EQ("eq", "等于"),
    TYPE_GT("gt", "大于"),
    TYPE_LT("lt", "小于"),
    TYPE_LIKE("like", "模糊查询"),
    TYPE_IN("in", "包含");

    @NotNull private final String type;
    @NotNull private final String value;

    private ScreenModuleRuleType(String type, String value) {
        this.type = type;
        this.value = value;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
