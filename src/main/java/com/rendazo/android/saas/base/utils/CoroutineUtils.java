/*
 * Holds three process-wide coroutine scopes, for the IO, main and default dispatchers, built once
 * at class load and returned by static getters. Nothing here cancels them, so work launched in
 * them is not tied to any screen's lifetime.
 */
package com.rendazo.android.saas.base.utils;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public final class CoroutineUtils {


    @NotNull
    public static final CoroutineUtils INSTANCE = new CoroutineUtils();

    @NotNull
    public static final CoroutineScope ioScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    @NotNull
    public static final CoroutineScope mainScope;

    @NotNull
    public static final CoroutineScope defaultScope;

    private CoroutineUtils() {
    }

    @NotNull
    public static CoroutineScope getDefaultScope() {
        return defaultScope;
    }

    @NotNull
    public static CoroutineScope getIoScope() {
        return ioScope;
    }

    @NotNull
    public static CoroutineScope getMainScope() {
        return mainScope;
    }

    static {
        // Built during class initialization, so getMainScope and getDefaultScope never return
        // null.
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        mainScope = coroutineScope;

        defaultScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    }

}
