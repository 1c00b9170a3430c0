/*
 * Report states held as the ints 2, 3 and 4, so no constant has 0 or 1.
 */
package com.rendazo.android.saas.assess.data;

public enum ReportStatusType {
    TYPE_STATUS_LOADING(2),
    TYPE_STATUS_SUCCESS(3),
    TYPE_STATUS_FAILED(4);

    private final int value;

    ReportStatusType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
