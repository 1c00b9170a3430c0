/*
 * Four module ids, 10 through 13, each read through getValue.
 */
package com.rendazo.android.saas.assess.data;

public enum AssessModuleIdType {
    SHOP_NAME_ID(10), SHOP_STANDARD_ID(11), BUSINESS_STANDARD_ID(12), INVEST_MEA_STANDARD_ID(13);

    private final int value;

    AssessModuleIdType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
