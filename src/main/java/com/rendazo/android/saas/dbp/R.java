package com.rendazo.android.saas.dbp;

public final class R {
    private R() {
    }
}
