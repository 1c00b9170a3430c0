/*
 * Report generation states coded 2 to 4, with no 0 or 1. reportStatusMap in ProjectStatusUtils
 * keys its icons by these values.
 */
package com.rendazo.android.saas.business.utils;

public enum ReportStatusType {
    TYPE_THE_GENERATING(2),            //正在生成
    TYPE_THE_GENERATED(3),             //已生成
    TYPE_THE_GENERATE_FAIL(4);         //生成失败

    ReportStatusType(int value) {
        this.value = value;
    }

    private final int value;

    public final int getValue() {
        return value;
    }
}
