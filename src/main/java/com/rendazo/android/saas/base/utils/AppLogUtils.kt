/*
 * Writes a message through BaseLog.d. Anything longer than LOG_MAXLENGTH (3 * 1024 = 3072
 * characters) is split across several log calls of at most that length.
 */
package com.rendazo.android.saas.base.utils

object AppLogUtils {
    private val LOG_MAXLENGTH = 3 * 1024
    fun onPrintLog(msg: String) {
        if (msg.length.toLong() > LOG_MAXLENGTH) {
            var message = msg
            while (message.length > LOG_MAXLENGTH) {
                val logContent = message.substring(0, LOG_MAXLENGTH)
                message = message.replace(logContent, "")
                BaseLog.d(logContent)
            }
            BaseLog.d(message)
        } else {
            BaseLog.d(msg)
        }
    }
}
