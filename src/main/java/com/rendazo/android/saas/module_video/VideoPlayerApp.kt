package com.rendazo.android.saas.module_video

import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.EncryptUtils
import com.danikula.videocache.HttpProxyCacheServer
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager

object VideoPlayerApp {

    /**
     * The cache file name is the MD5 hex string of the whole URL, an underscore and the URL's
     * last path segment. If there is no segment, or parsing throws, the MD5 hex string alone is used.
     */
    private fun resolveFileName(url: String): String {
        return try {
            Uri.parse(url)?.run {
                lastPathSegment?.let { EncryptUtils.encryptMD5ToString(url) + "_" + it }
            } ?: EncryptUtils.encryptMD5ToString(url)
        } catch (e: Exception) {
            e.printStackTrace()
            EncryptUtils.encryptMD5ToString(url)
        }
    }

    private fun generateCacheFileName(url: String): String {
        return resolveFileName(url)
    }

    /**
     * The proxy cache is capped at 2L shl 30 bytes, which is 2 GiB (2,147,483,648 bytes). Each
     * cached file is named by resolveFileName.
     */
    fun init(context: Context) {
        //设置启动缓存模式
        val proxy =
            HttpProxyCacheServer.Builder(context).maxCacheSize(2L shl 30).fileNameGenerator {
                generateCacheFileName(it)
            }.build()
        ProxyCacheManager.instance().setProxy(proxy)
    }
}
