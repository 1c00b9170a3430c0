/*
 * Maps the two camera modes to the int sent in the photoType extra; getValue gives 1 for pictures
 * and 2 for video.
 */
package com.rendazo.android.saas.watermark.utils;

/**
 * What the watermark camera takes, sent to it as the "photoType" extra: a picture or a video.
 * 0 is no type (the extra's default), so neither constant uses it.
 */
public enum PhotoType {
    TYPE_TAKING_PICTURE(1),
    TYPE_SHOOT_VIDEO(2);

    private final int value;

    PhotoType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
