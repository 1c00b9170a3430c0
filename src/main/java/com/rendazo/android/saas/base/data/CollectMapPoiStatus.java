/*
 * Two sources for picking a map point, coded 0 and 1 and exposed by getStatus.
 */
package com.rendazo.android.saas.base.data;

/**
 *  description:地图选点状态 来源
 */
public enum CollectMapPoiStatus {

    CREATE_POI_TYPE(0), //创建运营类型
    EDIT_POI_TYPE (1);  //修改类型标签
    private final int status;

    CollectMapPoiStatus(int value) {
        this.status = value;
    }

    public final int getStatus() {
        return status;
    }
}
