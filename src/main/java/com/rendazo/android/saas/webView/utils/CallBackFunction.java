/*
 * A single-method callback; the implementer receives the string reply once the other side answers.
 */
package com.rendazo.android.saas.webView.utils;

/**
 * 桥接回调：把一次调用的结果（字符串）交回给对方。
 * Native 处理完 H5 的调用后用它回答 H5；H5 回答 Native 的 callHandler 时也经它回来。
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
