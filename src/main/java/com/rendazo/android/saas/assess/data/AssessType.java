/*
 * Three assessment kinds numbered 1 to 3, with the number read through getType.
 */
package com.rendazo.android.saas.assess.data;

public enum AssessType {
    BUSINESS_ASSESS_TYPE(1), BUNK_ASSESS_TYPE(2), INVEST_ASSESS_TYPE(3);

    private final int type;

    AssessType(int i) {
        this.type = i;
    }

    public final int getType() {
        return this.type;
    }
}
