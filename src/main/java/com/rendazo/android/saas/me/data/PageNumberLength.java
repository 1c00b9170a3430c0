/*
 * Two constants, each carrying a fixed int length (11 and 6), returned unchanged by getLength().
 */
package com.rendazo.android.saas.me.data;

public enum PageNumberLength {
    TYPE_PHONE_NUMBER_SIZE(11),
    TYPE_CODE_NUMBER_SIZE(6);
    PageNumberLength(int length) {
        this.length = length;
    }

    private final int length;

    public final int getLength() {
        return this.length;
    }
}
