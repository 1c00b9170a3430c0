/*
 * Describes a selectable item by its name and a typed key and value.
 */
package com.rendazo.android.saas.base.ui.listener;

import org.jetbrains.annotations.NotNull;

public interface PoiSelectableOption {

    @NotNull
    String getItemName();

    @NotNull
    String getItemTypeValue();

    int getItemTypeKey();
}
