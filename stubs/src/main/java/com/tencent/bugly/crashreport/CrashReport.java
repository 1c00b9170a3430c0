// Plain stand-in for Tencent Bugly CrashReport (a crash-report service with native parts that can't
// run here): reports go to the Android log (tag "CrashReport") with the user id and user data set.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashReport {

    private static final String TAG = "CrashReport";
    private static final Map<String, String> USER_DATA = new LinkedHashMap<>();
    private static String userId;

    private CrashReport() {
    }

    /**
     * Only logs: isDebug is unused and no crash handler is installed, whereas Bugly then catches
     * uncaught crashes and uploads them.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        Log.i(TAG, "initCrashReport appId=" + appId + " channel=" + (strategy == null ? null : strategy.getAppChannel()));
    }

    public static void postCatchedException(Throwable throwable) {
        synchronized (USER_DATA) {
            Log.w(TAG, "caught exception, userId=" + userId + " userData=" + USER_DATA, throwable);
        }
    }

    public static void putUserData(Context context, String key, String value) {
        synchronized (USER_DATA) {
            USER_DATA.put(key, value);
        }
    }

    public static void removeUserData(Context context, String key) {
        synchronized (USER_DATA) {
            USER_DATA.remove(key);
        }
    }

    public static void setUserId(String id) {
        synchronized (USER_DATA) {
            userId = id;
        }
    }

    public static class UserStrategy {

        private String appChannel;

        public UserStrategy(Context context) {
        }

        public String getAppChannel() {
            return appChannel;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }
    }
}
