/*
 * Enumerates three store categories, each carrying an integer code from 1 to 3 in declaration
 * order, returned by getType, and a string key returned by getValue.
 */
package com.rendazo.android.saas.common.data;

import org.jetbrains.annotations.NotNull;

public enum StoreType {
    Store_SELF(1, "mendian"),
    Store_CONTEND(2, "jingduimendian"),
    Store_SYNERGY(3, "xietongmendian");

    private final int type;
    @NotNull
    private final String value;

    private StoreType(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public final int getType() {
        return this.type;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
