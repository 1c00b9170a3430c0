/*
 * Describes a checkable entry with display text that also carries a non-null list of Children
 * items beneath it.
 */
package com.rendazo.android.saas.base.ui.listener;

import com.rendazo.android.saas.base.data.Children;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SelectableSecondOption {

    @NotNull
    String getDisplayText();

    @NotNull
    List<Children> getChildrenListData();

    boolean isCheckedOption();

    void setCheckedOption(boolean isChecked);
}
