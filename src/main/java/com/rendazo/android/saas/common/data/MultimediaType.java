/*
 * Codes images as 0 and videos as 1. These match ordinal() now, but getValue is the code to rely
 * on.
 */
package com.rendazo.android.saas.common.data;

public enum MultimediaType {
    /**
     * 图片
     */
    TYPE_IMAGE(0),
    /**
     * 视频
     */
    TYPE_VIDEO(1);

    private final int value;

    MultimediaType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
