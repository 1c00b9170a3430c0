/*
 * Contract for components that initialize themselves from the Application.
 */
package com.rendazo.android.saas.utils.initializer;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

public interface IInitialize {
    void initialize(@NotNull Application application);
}
