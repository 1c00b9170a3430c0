/*
 * Two area-permission scopes with int codes 1 and 2, read through getType.
 */
package com.rendazo.android.saas.base.data;

/**
 * description:门店或拜访框图或附近可签约 默认区域或指定区域 权限
 */
public enum  AreaPermissionType {
    TYPE_ALL_AREA(1), //默认区域
    TYPE_PERMISSION_AREA(2);// 指定区域

    private final int type;

    AreaPermissionType(int typeValue) {
        type = typeValue;
    }

    public final int getType() {
        return type;
    }
}
