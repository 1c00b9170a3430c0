/*
 * Configures a Tencent X5 WebView in one call for pages that rely on JavaScript, DOM storage and
 * an app cache, and fits wide pages to the screen in a single column. An optional suffix tags the
 * user agent with the app's version name. The touch listener returns false, which leaves each
 * touch to the view's own handling.
 */
package com.rendazo.android.saas.webView.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.MotionEvent
import android.view.View
import com.rendazo.android.saas.base.utils.AppInfoUtils
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

object WebViewUtils {
    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    fun initWebView(webView: WebView, context: Context, appendVersionToUserAgent: Boolean = true) {
        val settings = webView.settings
        // The safe calls skip hiding the scroll bars when the X5 extension is null.
        webView.x5WebViewExtension?.setVerticalScrollBarEnabled(false)
        webView.x5WebViewExtension?.setHorizontalScrollBarEnabled(false)
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.blockNetworkImage = false
        settings.domStorageEnabled = true
        settings.setGeolocationEnabled(true)
        settings.allowFileAccess = true //设置可以访问文件
        settings.setAppCacheEnabled(true) //应用可以有缓存
        settings.setSupportMultipleWindows(false)
        settings.setAppCacheMaxSize(8 * 1024 * 1024) // 缓存最多8M
        settings.useWideViewPort = true // 将图片调整到适合webview的大小
        settings.setSupportZoom(true)
        settings.builtInZoomControls = false
        settings.loadWithOverviewMode = true  //缩放至屏幕的大小
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // A version name of 2.3.1 turns the agent into the old string plus " TDY/2.3.1".
        if (appendVersionToUserAgent) settings.userAgentString = settings.userAgentString + " TDY/${AppInfoUtils.getVersionName(context)}"
        webView.isClickable = true
        webView.setOnTouchListener { v, event ->
            handleTouch(v, event)
        }
        if (Build.VERSION.SDK_INT >= 21) {
            settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    private fun handleTouch(v: View?, event: MotionEvent): Boolean {
        return false
    }
}
