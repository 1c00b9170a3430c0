/*
 * Pairs each share channel with an integer code, 1 or 2, and a display label in Chinese.
 * getChannelType and getChannelValue return the two fields as they were set in the constructor.
 */
package com.rendazo.android.saas.base.data;

import org.jetbrains.annotations.NotNull;

public enum ShareChannelData {
    WX_FRIEND(1, "微信好友"),

    WX_CIRCLE_FRIENDS(2, "朋友圈");

    private final int channelType ;

    @NotNull
    private final String channelValue;

    ShareChannelData(int channelType, String channelValue) {
        this.channelType = channelType;
        this.channelValue = channelValue;
    }

    public final int getChannelType() {
        return channelType;
    }

    @NotNull
    public final String getChannelValue() {
        return channelValue;
    }
}
