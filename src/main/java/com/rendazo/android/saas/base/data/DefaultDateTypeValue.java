/*
 * Fallback constants: -1 for ints and 0 for longs. They are compile-time values, usable without
 * INSTANCE, the singleton built in the static block.
 */
package com.rendazo.android.saas.base.data;

import org.jetbrains.annotations.NotNull;

/**
 * description:现接口 -1 接口值设定；令常量值
 */

public final class DefaultDateTypeValue {
    @NotNull
    public static final DefaultDateTypeValue INSTANCE;

    public static final int DEFAULT_INT_VALUE=-1;//默认值常量 int;

    public static final long DEFAULT_LONG_VALUE=0; //默认值 long;

    private DefaultDateTypeValue(){}

    static {
        INSTANCE = new DefaultDateTypeValue();
    }
}
