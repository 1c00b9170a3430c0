/*
 * Contract states coded 0 to 3. The contract colour map has no entry for NOT.
 */
package com.rendazo.android.saas.base.data;

/**
 * description:底层合同状态；
 */
public enum ContractStatus {
    NOT(0),//未启动
    ON(1),//合作中
    DONE(2),//已完成
    TURN_DOWN(3);//已终止
    private final int status;
    ContractStatus(int valueNum){
        status=valueNum;
    }
    public final int getStatus(){
        return status;
    }
}
