/*
 * Writes debug and error messages under the fixed tag Saas_Log, but only while the static isDebug
 * flag is true; it starts false, so nothing is logged until some code sets it.
 */
package com.rendazo.android.saas.base.utils;

import android.util.Log;

public class BaseLog {

    public static final String TAG = "Saas_Log";
    public static boolean isDebug;

    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, msg);
        }
    }

    public static void e(String msg, Throwable e) {
        if (isDebug) {
            Log.e(TAG, msg, e);
        }
    }
}
