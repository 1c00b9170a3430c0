package com.rendazo.android.saas.download;

public final class R {
    private R() {
    }
}
