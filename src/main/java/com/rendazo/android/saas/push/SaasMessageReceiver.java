/*
 * Receives push-service callbacks and logs each notification event under a fixed tag. Only a user
 * opening a notification does more: its extra payload string goes to NotifyManager to act on.
 * Custom messages delivered to onMessage are ignored. Notifications received in-app, removed, or
 * clicked with no action are only logged.
 */
package com.rendazo.android.saas.push;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.blankj.utilcode.util.LogUtils;
import com.rendazo.android.saas.base.utils.NotifyManager;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SaasMessageReceiver extends MessageReceiver {
    @NotNull
    private final String tag;

    public SaasMessageReceiver() {
        // Prefix shared by every log line, so this receiver's output can be filtered.
        this.tag = "SAAS-EMAS --- ";
    }

    @Override
    protected void onNotification(@Nullable Context context, @Nullable String title, @Nullable String summary, @Nullable Map<String, String> extraMap) {
        LogUtils.d(tag, "onNotification, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }


    @Override
    protected void onMessage(@Nullable Context context, @Nullable CPushMessage cPushMessage) {
    }

    @Override
    protected void onNotificationOpened(@Nullable Context context, @Nullable String title, @Nullable String summary, @Nullable String extraMap) {
        LogUtils.d(tag, "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
        // extraMap arrives here as one String, unlike the Map given to onNotification, and is
        // passed on unchanged, including when it is null.
        NotifyManager.INSTANCE.openNotification(extraMap);
    }

    @Override
    protected void onNotificationClickedWithNoAction(@Nullable Context context, @Nullable String title, @Nullable String summary, @Nullable String extraMap) {
        LogUtils.d(tag, "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    @Override
    protected void onNotificationReceivedInApp(@Nullable Context context, @Nullable String title, @Nullable String summary, @Nullable Map<String, String> extraMap, int openType, @Nullable String openActivity, @Nullable String openUrl) {
        LogUtils.d(tag, "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    @Override
    protected void onNotificationRemoved(@Nullable Context context, @Nullable String title) {
        LogUtils.d(tag, "onNotificationRemoved, title: " + title);
    }
}
