/*
 * An update outcome thrown as a Throwable, so any step of checking, downloading or installing can
 * end the flow by throwing it; its message is "update result <code>". The companion maps each code
 * to a string resource, which getCodeString and getFullMessage turn into text.
 */
package com.rendazo.android.saas.update

import android.content.Context

/**
 * 版本更新的结果：作为异常抛出时中断检查/下载/安装流程，最终交给onResult
 * code 1001 没有新版本(视为成功)，1002 已忽略该版本，2xxx 检查失败，3xxx 下载失败，4xxx 安装失败
 */
class UpdateResult(val code: Int, cause: Throwable? = null) : Throwable("update result $code", cause) {

    companion object {
        const val UPDATE_NO_NEWER = 1001
        const val UPDATE_IGNORED = 1002

        const val CHECK_NO_WIFI = 2002
        const val CHECK_NO_NETWORK = 2003
        const val CHECK_NETWORK_IO = 2004
        const val CHECK_HTTP_STATUS = 2005

        const val DOWNLOAD_CANCELLED = 3001
        const val DOWNLOAD_DISK_NO_SPACE = 3002
        const val DOWNLOAD_DISK_IO = 3003
        const val DOWNLOAD_NETWORK_IO = 3004
        const val DOWNLOAD_NETWORK_TIMEOUT = 3006
        const val DOWNLOAD_HTTP_STATUS = 3007
        const val DOWNLOAD_INCOMPLETE = 3008

        const val INSTALL_VERIFY = 4001

        /**
         * Every declared code has an entry; a code not listed here, such as one built from a raw
         * number, gets no text.
         */
        private val messages = mapOf(
            UPDATE_NO_NEWER to R.string.update_no_newer,
            UPDATE_IGNORED to R.string.update_ignored,
            CHECK_NO_WIFI to R.string.update_check_no_wifi,
            CHECK_NO_NETWORK to R.string.update_check_no_network,
            CHECK_NETWORK_IO to R.string.update_check_network_io,
            CHECK_HTTP_STATUS to R.string.update_check_http_status,
            DOWNLOAD_CANCELLED to R.string.update_cancelled,
            DOWNLOAD_DISK_NO_SPACE to R.string.update_download_disk_no_space,
            DOWNLOAD_DISK_IO to R.string.update_download_disk_io,
            DOWNLOAD_NETWORK_IO to R.string.update_download_network_io,
            DOWNLOAD_NETWORK_TIMEOUT to R.string.update_download_network_timeout,
            DOWNLOAD_HTTP_STATUS to R.string.update_download_http_status,
            DOWNLOAD_INCOMPLETE to R.string.update_download_incomplete,
            INSTALL_VERIFY to R.string.update_install_verify,
        )
    }

    /**
     * code对应的提示文字，未知code返回空字符串
     */
    fun getCodeString(context: Context): String {
        // The resource is looked up on each call, so the text follows the given context's locale.
        return messages[code]?.let { context.getString(it) } ?: ""
    }

    /**
     * "[code]提示文字"，有原因时附上原因
     */
    fun getFullMessage(context: Context): String {
        // For example, code 3007 with cause IOException("HTTP 404") gives "[3007]<text>
        // (IOException: HTTP 404)"; with no cause it gives just "[3007]<text>".
        val reason = cause?.let { " (${it.javaClass.simpleName}: ${it.message})" } ?: ""
        return "[$code]${getCodeString(context)}$reason"
    }
}
