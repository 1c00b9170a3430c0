/*
 * Each association kind pairs an int code, 0 to 2, with a fixed key-name string; getType and
 * getKeyName read them back.
 */
package com.rendazo.android.saas.base.data;

import org.jetbrains.annotations.NotNull;

/**
 * description:关联任务或关联bunk
 */
public enum BusinessAssociatedType {
      TYPE_TASK(0,"mCollectSourceId"), //关联任务
      TYPE_BUNK(1, "mAssociatedBunkId"), //关联bunk
      TYPE_BUNK_BIND_CONTRACT(2, "bunkBindContractId");//合同绑定关联bunk
      private final int type;
      /**
       * Marked non-null; every constant passes a literal string.
       */
      @NotNull
      private final String keyName;
      BusinessAssociatedType(int typeValue, String nameStr) {
        type = typeValue;
        keyName = nameStr;
    }
    @NotNull
    public final String getKeyName() {
        return keyName;
    }
    public final int getType() {
        return type;
    }

}
