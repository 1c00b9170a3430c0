/*
 * Gives two brand business kinds the string codes "0" and "1", so getType results must be compared
 * as strings, not ints.
 */
package com.rendazo.android.saas.common.data;

import org.jetbrains.annotations.NotNull;

public enum BrandBusinessType {
    DEFAULT("0"),ANALYSIS("1");

    @NotNull
    private final String type;

    BrandBusinessType(@NotNull String type) {
        this.type = type;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }
}
