/*
 * Demand states coded 1 and 2, both present in the demand colour map.
 */
package com.rendazo.android.saas.base.data;

/**
 * description:需求状态
 */
public enum DemandStatus {
    UNDER_WAY(1), //进行中
    FINISH(2);    //已完成
    private final int status;
    DemandStatus(int valueNum) {
        status = valueNum;
    }
    public final int getStatus(){
        return status;
    }
}
