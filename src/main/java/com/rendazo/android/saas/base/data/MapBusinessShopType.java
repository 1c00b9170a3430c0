/*
 * Maps the four shop business states to the integer codes 3, 8, 9 and 10, read through getValue;
 * the codes are not contiguous.
 */
package com.rendazo.android.saas.base.data;

public enum MapBusinessShopType {
    TYPE_SHOP_SIGN_UP(3),   // 待招商

    TYPE_SHOP_CONSTRUCTION(8),   // 筹建中

    TYPE_SHOP_BUSINESS(9),   // 营业中

    TYPE_SHOP_STOP(10);   // 停业中

    private final int value;

    MapBusinessShopType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
