/*
 * Flow-analysis states coded 1 to 4, all four keyed in the flow-analysis colour map.
 */
package com.rendazo.android.saas.base.data;

/**
 * description:流量分析状态
 */
public enum FlowAnalyseStatus {

    NOT (1),//未提交
    ON(2),//审核中
    DONE(3),//已通过
    FAIL(4);//已驳回；
    private  final int status;
    FlowAnalyseStatus(int value){
        status=value;
    }
    public final int getStatus(){
        return status;
    }
}
