package com.rendazo.android.saas.network;

public final class R {
    private R() {
    }
}
