/*
 * Selected and unselected states carried as the strings "1" and "0", read through getType rather
 * than as numbers.
 */
package com.rendazo.android.saas.assess.data;

import org.jetbrains.annotations.NotNull;

public enum AssessSelectType {
    SELECT_TYPE("1"), UN_SELECT_TYPE("0");

    @NotNull
    private final String type;

    AssessSelectType(String str) {
        this.type = str;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }
}
