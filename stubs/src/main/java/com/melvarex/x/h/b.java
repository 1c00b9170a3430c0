// Plain stand-in for the OAID helper (the device's advertising-id service, which doesn't exist
// here): b.a(context).a(callback) answers with a failure, as on a device without OAID support.
package com.melvarex.x.h;

import android.content.Context;

public class b {

    private b() {
    }

    public static b a(Context context) {
        return new b();
    }

    public void a(d callback) {
        callback.a(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
