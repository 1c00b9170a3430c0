/*
 * Wraps one item of any type with a fixed view type, so a multi-type list adapter can ask each row
 * which layout to use through getItemType.
 */
package com.rendazo.android.saas.business.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class BusinessSearchMultiEntity<T> implements MultiItemEntity {
    private T itemData;
    private final int itemType;

    /**
     * The type is set once here and cannot change; only the wrapped data can be swapped later
     * through setItemData.
     */
    public BusinessSearchMultiEntity(int itemType, T itemData) {
        this.itemData = itemData;
        this.itemType = itemType;
    }

    public final T getItemData() {
        return this.itemData;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public final void setItemData(T itemData) {
        this.itemData = itemData;
    }
}
