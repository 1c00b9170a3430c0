/*
 * Enum of two message fragment kinds, each holding a non-null display title and an int type code
 * (0 and 1), read through final getters.
 */
package com.rendazo.android.saas.me.data;

import org.jetbrains.annotations.NotNull;

public enum MessageFragmentType {

    AMOUNT_TYPE("全部", 0),
    UN_READ_TYPE("未读", 1);

    MessageFragmentType(String title, int type) {
        this.title = title;
        this.type = type;
    }

    @NotNull
    private final String title;
    private final int type;

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }
}
