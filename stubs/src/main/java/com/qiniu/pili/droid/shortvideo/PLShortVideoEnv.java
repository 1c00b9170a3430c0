// Plain stand-in for Qiniu PLDroidShortVideo (camera recording and video coding that can't run here):
// init(context) has no native library to load and nothing to set up.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public final class PLShortVideoEnv {

    private PLShortVideoEnv() {
    }

    public static void init(Context context) {
    }
}
