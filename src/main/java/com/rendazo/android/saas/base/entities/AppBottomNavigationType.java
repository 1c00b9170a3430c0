/*
 * Maps each bottom-navigation tab constant to a fixed string code, stored once at construction and
 * read back through getValue.
 */
package com.rendazo.android.saas.base.entities;

import org.jetbrains.annotations.NotNull;

public enum AppBottomNavigationType {
    TYPE_HOME("1088"),
    TYPE_WORK_BENCH("1106"),
    TYPE_BUSINESS("1092"),
    TYPE_MINE("1111");
    @NotNull
    private final String value;

    AppBottomNavigationType(String s) {
        value=s;
    }
    @NotNull
    public final String getValue() {
        return value;
    }
}
