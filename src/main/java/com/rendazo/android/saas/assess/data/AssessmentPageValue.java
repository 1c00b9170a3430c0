/*
 * Two assessment pages with zero-based indices 0 and 1, read through getValue.
 */
package com.rendazo.android.saas.assess.data;

public enum AssessmentPageValue {
    ASSESS_ONE_PAGE(0),
    ASSESS_TWO_PAGE(1);

    private final int value;

    AssessmentPageValue(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
