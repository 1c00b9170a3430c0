// Plain stand-in for Alibaba EMAS push's listener of a vendor-channel notification opened.
package com.alibaba.sdk.android.push.popup;

import java.util.Map;

public interface PopupNotifyClickListener {

    void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
