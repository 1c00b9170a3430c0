package com.rendazo.android.saas.user;

public final class R {
    private R() {
    }
}
