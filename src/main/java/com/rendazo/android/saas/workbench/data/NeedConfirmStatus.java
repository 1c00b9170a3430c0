/*
 * Encodes whether confirmation is required as 0 or 1; here each code equals ordinal().
 */
package com.rendazo.android.saas.workbench.data;

public enum NeedConfirmStatus {
    NO_NEED(0),
    NEEDED(1);
    private final int status;

    NeedConfirmStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return this.status;
    }
}
