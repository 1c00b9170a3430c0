/*
 * Supplies the settings for an EditText: an optional length limit and a required input type
 * string.
 */
package com.rendazo.android.saas.base.ui.listener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 有关 EditText 的协议
 */
public interface EditTextLimitedOption {
    @Nullable
    Integer getEditTextLengths();

    @NotNull
    String getEditTextInputType();
}
