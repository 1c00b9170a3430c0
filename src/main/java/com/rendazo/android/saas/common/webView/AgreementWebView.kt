/*
 * Shows a web page inside a titled screen. The WebView is created in onCallCreateView, loaded in
 * onCallCreateData, used for back navigation and destroyed in onDestroy. Every later step reaches
 * it through the nullable field.
 */
package com.rendazo.android.saas.common.webView

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.rendazo.android.saas.R
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.views.TitleView
import com.xiaojinzi.component.anno.RouterAnno

/**
 * 用户协议、隐私政策页：标题取 "title"，网页地址取 "webViewUrl"。
 */
@RouterAnno(path = "agreement")
class AgreementWebView : BaseActivity() {

    private var webView: WebView? = null

    override fun getLayoutId() = R.layout.activity_layout_agreement

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCallCreateView(savedInstanceState: Bundle?) {
        findViewById<TitleView>(R.id.title_view).back(this).setTitle(intent.getStringExtra("title"))
        // Built in code with JavaScript and DOM storage turned on, then added to the frame so that
        // it fills it.
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // 协议中的链接仍在本页打开
            webViewClient = WebViewClient()
        }
        findViewById<FrameLayout>(R.id.frame_layout).addView(
            webView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // Without the "webViewUrl" extra the page stays blank.
        intent.getStringExtra("webViewUrl")?.let { webView?.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back steps through the page history first and leaves the screen only when there is no
        // history left.
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Destroyed and set to null before super runs, so the field no longer refers to the
        // destroyed view.
        webView?.destroy()
        webView = null
        super.onDestroy()
    }
}
