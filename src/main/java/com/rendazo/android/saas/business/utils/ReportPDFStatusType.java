/*
 * PDF generation states coded 0 to 3. ProjectStatusUtils keys reportPdfStatusMap by these values,
 * giving each state an int and an icon.
 */
package com.rendazo.android.saas.business.utils;

public enum ReportPDFStatusType {
    TYPE_NO_GENERATE(0),               //未生成
    TYPE_THE_GENERATING(1),            //正在生成
    TYPE_THE_GENERATED(2),             //已生成
    TYPE_FAIL_GENERATE(3);             //生成失败

    ReportPDFStatusType(int value) {
        this.value = value;
    }

    private final int value;

    public final int getValue() {
        return value;
    }
}
