// Plain stand-in for Alibaba EMAS push's CloudPushService (a cloud push channel that can't run
// here): the calls the app makes; each one reports failure to its callback, as a device with no
// push channel would.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {

    void register(Context context, CommonCallback callback);

    String getDeviceId();

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);

    void addAlias(String alias, CommonCallback callback);

    void removeAlias(String alias, CommonCallback callback);
}
