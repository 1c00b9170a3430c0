/*
 * A WebView client on BridgeWebViewClient that lets the superclass handle bridge URLs first, then
 * reports page events to ProgressWebView through listener setters and two LiveData streams.
 * errorCode receives load and SSL error codes, and interceptUrl receives URLs that reach the end
 * of shouldOverrideUrlLoading. Values are posted rather than set, so they can come from any
 * thread.
 */
package com.rendazo.android.saas.webView.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.rendazo.android.saas.base.BaseApplication;
import com.rendazo.android.saas.webView.utils.BridgeWebView;
import com.rendazo.android.saas.webView.utils.BridgeWebViewClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * ProgressWebView使用的webviewClient
 */
public class ProgressWebViewClient extends BridgeWebViewClient {

    private ProgressWebView.ReceivedTitleListener receivedTitleListener;
    private ProgressWebView.PageFinishListener pageFinishListener;
    private ProgressWebView.OnReceivedErrorListener receivedErrorListener;
    private ProgressWebView.OnRenderProcessGoneListener renderProcessGoneListener;

    /**
     * Values are set with postValue, so if several URLs are posted before the main thread runs,
     * observers see only the latest one.
     */
    private MutableLiveData<String> interceptUrl = new MutableLiveData<>();
    /**
     * Shared by load errors and SSL errors. SslError primary codes are non-negative, while
     * WebViewClient ERROR_ codes are negative, so the two kinds can still be told apart.
     */
    private MutableLiveData<Integer> errorCode = new MutableLiveData<>();

    public ProgressWebViewClient(BridgeWebView webView) {
        super(webView);
    }

    public MutableLiveData<Integer> getErrorCode() {
        return errorCode;
    }

    public MutableLiveData<String> getInterceptUrl() {
        return interceptUrl;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Order: default handling, then the page-finish listener, then a title report used only
        // when the document's title is non-empty.
        super.onPageFinished(view, url);
        if (pageFinishListener != null) {
            pageFinishListener.onPageFinish(url);
        }
        String title = view.getTitle();
        if (!TextUtils.isEmpty(title) && receivedTitleListener != null) {
            receivedTitleListener.onReceivedTitle(url, title);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        if (receivedErrorListener != null) {
            receivedErrorListener.onReceivedError(webView, errorCode, description, failingUrl);
        }
        // Posted after the listener runs, so observers of errorCode see the error after the
        // listener has handled it.
        this.errorCode.postValue(errorCode);
        LogUtils.d("webView ----- errorCode -----" + errorCode);
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
        super.onReceivedSslError(webView, handler, sslError);
        // The primary SslError code is posted, and the handler is then cancelled, so the load
        // stops instead of continuing over the failed certificate.
        errorCode.postValue(sslError.getPrimaryError());
        handler.cancel();
    }

    @Override
    public boolean onRenderProcessGone(WebView view, WebViewClient.RenderProcessGoneDetail detail) {
        if (renderProcessGoneListener != null) {
            // When a listener is set, its answer replaces the default handling completely.
            return renderProcessGoneListener.onRenderProcessGone(view, detail);
        }
        return super.onRenderProcessGone(view, detail);
    }

    public void setOnReceivedErrorListener(ProgressWebView.OnReceivedErrorListener onReceivedErrorListener) {
        this.receivedErrorListener = onReceivedErrorListener;
    }

    public void setOnRenderProcessGoneListener(ProgressWebView.OnRenderProcessGoneListener renderProcessGoneListener) {
        this.renderProcessGoneListener = renderProcessGoneListener;
    }

    public void setPageFinishListener(ProgressWebView.PageFinishListener pageFinishListener) {
        this.pageFinishListener = pageFinishListener;
    }

    public void setReceivedTitleListener(ProgressWebView.ReceivedTitleListener receivedTitleListener) {
        this.receivedTitleListener = receivedTitleListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // 桥的 yy:// 地址已由 BridgeWebViewClient 处理，不再交给系统
        if (super.shouldOverrideUrlLoading(webView, url)) {
            return true;
        }
        // Example: a non-empty URL with a null hit-test result returns true, so nothing is loaded
        // and nothing is posted to interceptUrl.
        WebView.HitTestResult webViewHitTestResult = webView.getHitTestResult();
        // 判断是否是js请求的事件
        if (!TextUtils.isEmpty(url) && webViewHitTestResult == null) {
            return true;
        }
        // Every URL that gets this far is posted, including http links that the WebView then loads
        // itself.
        interceptUrl.postValue(url);
        // 非http/https/ftp链接交给系统处理
        if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
            return false;
        }
        try {
            // Other schemes, for example a "tel:" or "mailto:" link, go to whichever app handles
            // ACTION_VIEW. The application context needs NEW_TASK to start it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getAppContext().startActivity(intent);
        } catch (Exception ignored) {
        }
        // The method returns true even when no app could be started, so the WebView never tries to
        // load the unknown scheme itself.
        return true;
    }
}
