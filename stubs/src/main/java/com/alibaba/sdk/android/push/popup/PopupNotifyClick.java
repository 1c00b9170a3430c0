// Plain stand-in for Alibaba EMAS push's PopupNotifyClick (vendor push channels that can't run
// here): onCreate(activity, intent) would hand a vendor notification's payload to the listener;
// no vendor notification opens an activity here, so the listener is not called.
package com.alibaba.sdk.android.push.popup;

import android.app.Activity;
import android.content.Intent;

public class PopupNotifyClick {

    private final PopupNotifyClickListener listener;

    public PopupNotifyClick(PopupNotifyClickListener listener) {
        this.listener = listener;
    }

    public void onCreate(Activity activity, Intent intent) {
    }
}
