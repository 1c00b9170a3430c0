/*
 * One native method that H5 calls by its registered name.
 */
package com.rendazo.android.saas.webView.utils;

/**
 * H5 可调用的 Native 方法：data 是 H5 传来的参数，function 用来回答 H5（H5 不要回答时是一个空回调）。
 */
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
