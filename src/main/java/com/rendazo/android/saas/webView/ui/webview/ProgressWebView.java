/*
 * A WebView built on BridgeWebView that installs its own chrome client and a
 * ProgressWebViewClient, then forwards their page events to optional listeners that callers
 * register through setters. The constructor turns on zoom, sends download links to an outside app,
 * and exposes the client's intercepted-URL stream as read-only LiveData. The chrome client moves
 * the progress bar and reports titles, custom views and geolocation prompts. It routes H5
 * file-input requests to openFileChooserListener, whose default opens an album picker and turns
 * the picked files into URIs. Listener fields are read each time an event fires, so a listener can
 * be set before or after the page starts loading.
 */
package com.rendazo.android.saas.webView.ui.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.rendazo.android.saas.base.ui.CommonToast;
import com.rendazo.android.saas.base.utils.PSExt;
import com.rendazo.android.saas.webView.R;
import com.rendazo.android.saas.webView.utils.BridgeWebView;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youth.banner.util.LogUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 带有进度条的webview
 */
public class ProgressWebView extends BridgeWebView {

    /**
     * Null until setProgressBar is called. It is updated on every progress change and hidden when
     * a page finishes while the device is offline.
     */
    private WebProgress progressBar;
    private OnCustomViewListener customViewListener;
    /**
     * The constructor fills this with the album-picker default in initFileChooser.
     * setOpenFileChooserListener replaces that default.
     */
    private OpenFileChooserListener openFileChooserListener;
    private OnProgressChangedListener progressChangedListener;
    private ReceivedTitleListener receivedTitleListener;
    private PageFinishListener pageFinishListener;
    private OnReceivedErrorListener receivedErrorListener;
    private OnRenderProcessGoneListener renderProcessGoneListener;

    /**
     * An identity map of the client's MutableLiveData, so callers can observe URLs but cannot post
     * them. The map only forwards values while it has an active observer.
     */
    private LiveData<String> interceptUrl;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The chrome client is an inner class, so it reads the outer listener fields at callback
        // time instead of copying them here.
        setWebChromeClient(new WebChromeClient());
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
        // 设置下载监听器
        setDownloadListener(this::openInSystemBrowser);

        // The client gets a reference to this view so that BridgeWebViewClient can handle bridge
        // URLs on it.
        final ProgressWebViewClient webViewClient = new ProgressWebViewClient(this);
        interceptUrl = Transformations.map(webViewClient.getInterceptUrl(), it -> it);
        // Title and page-finish events go through this view's methods, so the listener fields are
        // checked when the event fires and not when the view is built.
        webViewClient.setReceivedTitleListener(this::notifyReceivedTitle);
        webViewClient.setPageFinishListener(this::handlePageFinished);
        // This forwarder reads receivedErrorListener on every error, so a listener set later still
        // gets the errors.
        webViewClient.setOnReceivedErrorListener(new OnReceivedErrorListener() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (receivedErrorListener != null) {
                    receivedErrorListener.onReceivedError(view, errorCode, description, failingUrl);
                }
            }
        });
        // Whatever the registered listener returns becomes the client's onRenderProcessGone
        // result.
        webViewClient.setOnRenderProcessGoneListener(new OnRenderProcessGoneListener() {
            @Override
            public Boolean onRenderProcessGone(WebView view, WebViewClient.RenderProcessGoneDetail detail) {
                return renderProcessGoneListener.onRenderProcessGone(view, detail);
            }
        });
        setWebViewClient(webViewClient);
        // This runs after the client is installed. A listener passed to setOpenFileChooserListener
        // afterwards replaces this default.
        initFileChooser();
    }

    /**
     * 使用系统浏览器打开下载链接
     */
    private void openInSystemBrowser(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
        // Only the URL is used; the user agent, content disposition, MIME type and length are
        // ignored. Any failure, such as no app handling the URL, shows the download-failed toast
        // and is reported to Bugly.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            // getContext() is not necessarily an Activity, and starting an activity from a
            // non-Activity context needs NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(uri);
            getContext().startActivity(intent);
        } catch (Throwable throwable) {
            CommonToast.toast(getContext().getString(R.string.download_failed));
            CrashReport.postCatchedException(new Throwable("open system browser failed", throwable));
        }
    }

    /**
     * The client calls this after a finished page has a non-empty title, and the chrome client
     * also reports titles. The same listener can therefore get one title twice for a single load.
     */
    private void notifyReceivedTitle(final String url, final String title) {
        if (receivedTitleListener != null) {
            receivedTitleListener.onReceivedTitle(url, title);
        }
    }

    private void handlePageFinished(final String url) {
        LogUtils.e("webViewClient onPageFinish with url=" + url);
        // The bar is hidden here only when offline. While online it follows onProgressChanged.
        if (!NetworkUtils.isConnected()) {
            if (progressBar != null) {
                progressBar.hide();//无网络情况下的处理
            }
        }
        if (pageFinishListener != null) {
            pageFinishListener.onPageFinish(url);
        }
    }

    /**
     * Both chooser forms go to the album picker: the multi form allows up to 9 items, the single
     * form 1.
     */
    private void initFileChooser() {
        openFileChooserListener = new OpenFileChooserListener() {
            @Override
            public void onFileChooseMulti(ValueCallback<Uri[]> callback) {
                chooseMultipleFiles(callback);
            }

            @Override
            public void onFileChooseSingle(ValueCallback<Uri> callback) {
                chooseSingleFile(callback);
            }
        };
    }

    /**
     * 处理相册多选上传
     */
    private void chooseMultipleFiles(ValueCallback<Uri[]> callback) {
        // Every path calls onReceiveValue once: with an array on success, and with null on cancel,
        // on a failure while building URIs, or when the picker cannot open.
        try {
            // The picker opens on the current top activity and allows up to 9 items of any MIME
            // type.
            PSExt.openAlbum(ActivityUtils.getTopActivity(), 9, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onCancel() {
                    callback.onReceiveValue(null);
                }

                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    try {
                        Uri[] uri = new Uri[result.size()];
                        for (int i = 0; i < result.size(); i++) {
                            LocalMedia localMedia = result.get(i);
                            // file2Uri returns null for a missing file, so the array can hold null
                            // entries. For example, with three picks where the second file was
                            // deleted, the result is [uri, null, uri].
                            uri[i] = file2Uri(new File(localMedia.getRealPath()));
                        }
                        callback.onReceiveValue(uri);
                    } catch (Throwable throwable) {
                        callback.onReceiveValue(null);
                        CrashReport.postCatchedException(new Throwable("ValuesCallback error", throwable));
                    }
                }
            }, SelectMimeType.ofAll());
        } catch (Throwable throwable) {
            callback.onReceiveValue(null);
            CrashReport.postCatchedException(new Throwable("onOpenImagePicker error", throwable));
        }
    }

    /**
     * 处理相册单选上传
     */
    private void chooseSingleFile(ValueCallback<Uri> callback) {
        try {
            // The picker opens on the current top activity, limited to 1 item of any MIME type.
            PSExt.openAlbum(ActivityUtils.getTopActivity(), 1, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onCancel() {
                    callback.onReceiveValue(null);
                }

                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    try {
                        // An empty result list throws here. The catch below then answers with
                        // null.
                        LocalMedia localMedia = result.get(0);
                        callback.onReceiveValue(file2Uri(new File(localMedia.getRealPath())));
                    } catch (Throwable throwable) {
                        callback.onReceiveValue(null);
                        CrashReport.postCatchedException(new Throwable("ValueCallback error", throwable));
                    }
                }
            }, SelectMimeType.ofAll());
        } catch (Throwable throwable) {
            callback.onReceiveValue(null);
            CrashReport.postCatchedException(new Throwable("onOpenImagePicker error", throwable));
        }
    }

    public static Uri file2Uri(File file) {
        try {
            if (!FileUtils.isFileExists(file)) {
                return null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus ".fileProvider", for example
                // "com.example.app.fileProvider", and it must match a provider declared for the
                // app.
                String authority = Utils.getApp().getPackageName() + ".fileProvider";
                return FileProvider.getUriForFile(Utils.getApp(), authority, file);
            } else {
                return Uri.fromFile(file);
            }
        } catch (Throwable throwable) {
            CrashReport.postCatchedException(new Throwable("file2Uri error", throwable));
            // If the FileProvider lookup throws, for example for a path outside the provider's
            // configured roots, the error is reported and UriUtils builds the URI instead.
            return UriUtils.file2Uri(file);
        }
    }

    public LiveData<Integer> getErrorCode() {
        // This cast assumes the client set in the constructor is still installed. Any other client
        // type throws ClassCastException here.
        return ((ProgressWebViewClient) getWebViewClient()).getErrorCode();
    }

    public LiveData<String> getInterceptUrl() {
        return interceptUrl;
    }

    public OnCustomViewListener getOnCustomViewListener() {
        return customViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnCustomViewListener(OnCustomViewListener customViewListener) {
        this.customViewListener = customViewListener;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener progressChangedListener) {
        this.progressChangedListener = progressChangedListener;
    }

    public void setOnReceivedErrorListener(OnReceivedErrorListener errorListener) {
        this.receivedErrorListener = errorListener;
    }

    public void setOnRenderProcessGoneListener(OnRenderProcessGoneListener renderProcessGoneListener) {
        this.renderProcessGoneListener = renderProcessGoneListener;
    }

    public void setOpenFileChooserListener(OpenFileChooserListener openFileChooserListener) {
        this.openFileChooserListener = openFileChooserListener;
    }

    public void setPageFinishListener(PageFinishListener pageFinishListener) {
        this.pageFinishListener = pageFinishListener;
    }

    /**
     * 添加webview的加载进度条
     */
    public void setProgressBar(WebProgress progressBar) {
        this.progressBar = progressBar;
    }

    public void setReceivedTitleListener(ReceivedTitleListener receivedTitleListener) {
        this.receivedTitleListener = receivedTitleListener;
    }

    public class WebChromeClient extends com.tencent.smtt.sdk.WebChromeClient {

        /**
         * The third argument to invoke is true, so the allow decision is remembered for that
         * origin on later requests.
         */
        private void grantGeolocation(final GeolocationPermissionsCallback callback, final String origin, DialogInterface dialog, int which) {
            callback.invoke(origin, true, true);
        }

        /**
         * A denial is also remembered for the origin, because the third argument is true.
         */
        private void denyGeolocation(final GeolocationPermissionsCallback callback, final String origin, DialogInterface dialog, int which) {
            callback.invoke(origin, false, true);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissionsCallback callback) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("位置信息");
            builder.setMessage("允许获取您的地理位置信息吗？")
                    .setCancelable(true).setPositiveButton("允许", (dialog, which) -> grantGeolocation(callback, origin, dialog, which))
                    .setNegativeButton("不允许", (dialog, which) -> denyGeolocation(callback, origin, dialog, which));
            AlertDialog addrDialog = builder.create();
            // The expression is 0 exactly when getContext() is non-null, so the dialog is shown
            // only when a context exists.
            if ((getContext() == null ? 1 : 0) == 0) {
                addrDialog.show();
            }

        }

        @Override
        public void onHideCustomView() {
            // The listener is told before the default handling runs.
            if (customViewListener != null) {
                customViewListener.onHideCustomView();
            }
            super.onHideCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            LogUtils.e("webView ----- newProgress ----- " + newProgress);
            if (progressBar != null) {
                // The bar is set first, then the default handling runs, then the listener gets the
                // same 0–100 value.
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
            if (progressChangedListener != null) {
                progressChangedListener.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (receivedTitleListener != null) {
                // The chrome callback has no URL argument, so the view's current URL is sent with
                // the title.
                receivedTitleListener.onReceivedTitle(view.getUrl(), title);
            }
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            if (customViewListener != null) {
                customViewListener.onShowCustomView(view, callback);
            }
            super.onShowCustomView(view, callback);
        }

        // 新版本: 选择手机本地文件，供H5页面表单上传
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // FileChooserParams is ignored, so every request goes to the multi-select picker.
            if (openFileChooserListener != null) {
                openFileChooserListener.onFileChooseMulti(filePathCallback);
            }
            // Returning true tells the WebView this client handles the request and will send the
            // result through filePathCallback, even when no listener is set.
            return true;
        }

        // 老版本: 选择手机本地文件，供H5页面表单上传
        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
            if (openFileChooserListener != null) {
                // The two string arguments, s and s1, are not read. Every request goes to the
                // single-select picker.
                openFileChooserListener.onFileChooseSingle(valueCallback);
            }
        }
    }


    public interface OnCustomViewListener {

        void onHideCustomView();

        void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback);
    }

    public interface OnProgressChangedListener {

        void onProgressChanged(WebView view, int progress);
    }

    public interface OnReceivedErrorListener {
        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
    }

    /**
     * The Boolean returned is unboxed and returned by ProgressWebViewClient.onRenderProcessGone.
     */
    public interface OnRenderProcessGoneListener {
        Boolean onRenderProcessGone(WebView view, WebViewClient.RenderProcessGoneDetail detail);
    }

    public interface OpenFileChooserListener {

        // 处理多选上传
        void onFileChooseMulti(ValueCallback<Uri[]> filePathCallback);

        // 处理单选上传
        void onFileChooseSingle(ValueCallback<Uri> valueCallback);
    }

    public interface PageFinishListener {

        void onPageFinish(String url);
    }

    public interface ReceivedTitleListener {

        void onReceivedTitle(String url, String title);
    }
}
