/*
 * Static logging with one global debug switch. d and i write under a fixed tag only while debug is
 * on, and Logger instances from tag() always write warnings, under the fixed tag joined with their
 * own suffix.
 */
package com.melvarex.x.log;

import android.util.Log;

/**
 * Logging of the location SDK. Debug and info lines are written only when debug is on
 * (SWLocationClient.initialization); warnings always are.
 */
public final class SWLog {
    private static final String TAG = "SWLocation";
    /**
     * Volatile, so setDebug on one thread is seen by logging calls on others.
     */
    private static volatile boolean debug = false;

    private SWLog() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        if (debug) Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (debug) Log.i(TAG, String.valueOf(msg));
    }

    public static final class Logger {
        private final String tag;

        private Logger(String tag) {
            // For example tag("e") logs under "SWLocation-e".
            this.tag = TAG + "-" + tag;
        }

        public void w(Throwable t, String msg) {
            Log.w(tag, String.valueOf(msg), t);
        }

        public void w(String msg) {
            Log.w(tag, String.valueOf(msg));
        }
    }
}
