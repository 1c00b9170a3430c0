// Plain stand-in for the vivo push SDK's command bundle (the SDK is not served here): string
// values by key, over an android.os.Bundle.
package com.vivo.push;

import android.os.Bundle;

public final class d_2 {

    private final Bundle bundle;

    public d_2() {
        this(new Bundle());
    }

    public d_2(Bundle bundle) {
        this.bundle = bundle;
    }

    public final void a(String key, String value) {
        bundle.putString(key, value);
    }

    public final String a(String key) {
        return bundle.getString(key);
    }
}
