package com.rendazo.android.saas.base.data;

import org.jetbrains.annotations.NotNull;

/**
 * Values are MIME types. A wildcard matches any subtype under its top-level type only.
 */
public enum SystemShareTypeData {
    TYPE_TEXT("text/plain"),    // 分享文本类型
    TYPE_ALL("application/*"),  // 分享所有类型
    TYPE_IMAGE("image/*"),      // 分享图片类型
    TYPE_VIDEO("video/*"),     // 分享视频类型
    TYPE_AUDIO("audio/*");      // 分享音乐类型

    @NotNull
    private final String type;

    SystemShareTypeData(String type) {
        this.type = type;
    }

    @NotNull
    public final String getType() {
        return type;
    }
}
