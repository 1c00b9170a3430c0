/*
 * Describes a checkable entry with display and department text, a checked flag callers read and
 * set, and an integer id and type.
 */
package com.rendazo.android.saas.base.ui.listener;

import org.jetbrains.annotations.NotNull;

public interface PersonalSelectableOption {

    @NotNull
    String getDisplayText();

    @NotNull
    String getDeptNameText();

    boolean isCheckedOption();

    void setCheckedOption(boolean isChecked);

    int getId();

    int getType();
}
