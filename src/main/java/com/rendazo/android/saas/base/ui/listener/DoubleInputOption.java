/*
 * Adds an optional title, unit and integer minimum and maximum to the inherited EditText length
 * and input-type settings.
 */
package com.rendazo.android.saas.base.ui.listener;

import org.jetbrains.annotations.Nullable;

public interface DoubleInputOption extends EditTextLimitedOption {

    @Nullable
    String getEditTextTitle();

    @Nullable
    String getEditTextUnit();

    @Nullable
    Integer getEditMinValue();

    @Nullable
    Integer getEditMaxValue();
}
