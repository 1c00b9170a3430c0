/*
 * a(context) ignores the context and returns a new b; a(d) answers at once, on the calling thread,
 * by calling callback.a with an UnsupportedOperationException, and ignores a null callback.
 */
package com.melvarex.x.h;

import android.content.Context;

/**
 * Plain stand-in for the device identifier (OAID) service, a vendor service that can't run here:
 * b.a(context).a(callback) answers that the device offers no OAID.
 */
public final class b {
    private b() {
    }

    public static b a(Context context) {
        return new b();
    }

    public void a(d callback) {
        if (callback != null) callback.a(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
