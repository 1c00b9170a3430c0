/*
 * Describes a list entry shown by its text, whose checked state callers read and set.
 */
package com.rendazo.android.saas.base.ui.listener;

import org.jetbrains.annotations.NotNull;

public interface SelectableOption {

    @NotNull
    String getDisplayText();

    boolean isCheckedOption();

    void setCheckedOption(boolean isChecked);
}
