package com.rendazo.android.saas.update;

/**
 * 版本更新下载任务监听类
 */
public interface DownloadListener {
    /** 开始下载 */
    void onStart();

    /** 下载进度回调 */
    void onProgress(float progress);
    /** 下载结束回调 */
    void onFinish();
}
