/*
 * Checks runtime permissions through ContextCompat.
 */
package com.melvarex.x.collect.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    /**
     * True when every permission is granted (an empty list needs none).
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // A null context counts as not granted and a null array as granted; the loop stops at the
        // first permission that is missing.
        if (context == null) return false;
        if (permissions == null) return true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
