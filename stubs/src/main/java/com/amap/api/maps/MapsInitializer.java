// Plain stand-in for the AMap 3D map SDK (its map engine is native and can't load here): the SDK's
// start-up calls. There is no engine to start or to tell the user's privacy answers to, so they do
// nothing.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public static void initialize(Context context) {
    }
}
