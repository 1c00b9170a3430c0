/*
 * Gives three share formats the integer codes 1 to 3, stored as a nullable boxed Integer even
 * though every constant passes a value.
 */
package com.rendazo.android.saas.base.data;

import org.jetbrains.annotations.Nullable;

public enum ShareTypeData {
    H5(1),
    WE_CHAT_MINI_PROGRAM(2),
    WE_CHAT_FILE(3);

    @Nullable
    private final Integer type;

    ShareTypeData(Integer type) {
        this.type = type;
    }

    @Nullable
    public final Integer getType() {
        return type;
    }
}
