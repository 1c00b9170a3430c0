/*
 * Three flow states, each tied to a fixed integer code of 1, 2 or 3, returned by getStatus.
 */
package com.rendazo.android.saas.webView.data;

public enum H5FlowStatus {
    RECORD_FLOW(1),
    RECORD_GOON(2),
    EDIT_FLOW(3);

    private final int status;

    H5FlowStatus(int num) {
        this.status = num;
    }

    public final int getStatus() {
        return this.status;
    }
}
