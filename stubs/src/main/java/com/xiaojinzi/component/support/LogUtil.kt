// Working replacement for the xiaojinzi Component router's log helper: writes to the Android log
// under the tag "Component" (debug lines only when Component.init was given isDebug = true).
package com.xiaojinzi.component.support

import android.util.Log
import com.xiaojinzi.component.Component

object LogUtil {

    private const val TAG = "Component"

    fun log(msg: String) = log(TAG, msg)

    fun log(tag: String, msg: String) {
        if (Component.isDebug) {
            Log.d(tag, msg)
        }
    }

    fun loge(msg: String, error: Throwable? = null) {
        Log.e(TAG, msg, error)
    }
}
