/*
 * Two report page kinds, coded 1 and 2 through getValue().
 */
package com.rendazo.android.saas.business.utils;

public enum ReportPageType {
    REPORT_NET_GAUGE(1),
    REPORT_TO_MANAGER(2);

    ReportPageType(int value) {
        this.value = value;
    }

    private final int value;

    public final int getValue() {
        return value;
    }
}
