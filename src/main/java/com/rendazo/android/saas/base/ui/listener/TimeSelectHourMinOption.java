/*
 * Exposes a start and an end time as separate hour and minute strings, each of which may be null.
 */
package com.rendazo.android.saas.base.ui.listener;

import org.jetbrains.annotations.Nullable;

public interface TimeSelectHourMinOption {
    @Nullable
    String getStartHours();

    @Nullable
    String getStartMinutes();

    @Nullable
    String getEndHours();

    @Nullable
    String getEndMinutes();
}
