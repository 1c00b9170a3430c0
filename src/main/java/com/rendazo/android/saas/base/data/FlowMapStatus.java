/*
 * Add or edit mode for the flow map, coded 0 and 1 and read via getStatus.
 */
package com.rendazo.android.saas.base.data;

/**
 *  description:地图状态 来源
 */
public enum FlowMapStatus {
    ADD(0),
    EDIT (1);
    private final int status;

    FlowMapStatus(int value) {
        this.status = value;
    }

    public final int getStatus() {
        return status;
    }
}
