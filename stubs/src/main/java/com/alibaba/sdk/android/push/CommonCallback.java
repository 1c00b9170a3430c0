// Plain stand-in for Alibaba EMAS push's callback of an asynchronous push call.
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
