/*
 * Three button states, each carrying a string code from "1" to "3" that getType() returns.
 */
package com.rendazo.android.saas.business.utils;

import org.jetbrains.annotations.NotNull;

public enum ContractButtonStatus {
    IS_CLICKABLE("1"),
    IS_NOT_CLICK("2"),
    IS_HIDDEN("3");

    ContractButtonStatus(String s) {
        this.type = s;
    }

    @NotNull
    private final String type;

    @NotNull
    public final String getType() {
        return type;
    }
}
