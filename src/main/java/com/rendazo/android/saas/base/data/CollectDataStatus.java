/*
 * Collection-task modes for create, edit and draft, coded 0 to 2 and read through getValue.
 */
package com.rendazo.android.saas.base.data;

/**
 * description:采集数据状态
 */
public enum CollectDataStatus {

    CREATE_COLLECT_DATA (0), //创建运营采集任务
    EDIT_COLLECT_DATA (1), //修改运营采集任务
    DRAFTS_COLLECT_DATA(2); //草稿运营采集任务

    private final int value;

    CollectDataStatus(int valueNum) {
        value = valueNum;
    }

    public final int getValue() {
        return value;
    }

}
