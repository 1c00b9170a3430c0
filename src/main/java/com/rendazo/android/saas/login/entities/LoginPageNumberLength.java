/*
 * Fixed input lengths for the login page: 11 for a phone number, 6 for a code.
 */
package com.rendazo.android.saas.login.entities;

public enum LoginPageNumberLength {

    TYPE_PHONE_NUMBER_SIZE(11),
    TYPE_CODE_NUMBER_SIZE(6);

    private final int length;

    LoginPageNumberLength(int length) {
        this.length = length;
    }

    public final int getLength() {
        return length;
    }

}
