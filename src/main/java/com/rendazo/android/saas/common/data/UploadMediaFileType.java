/*
 * Assigns integer codes 1 to 4 to image and video upload kinds and their WATER variants, read back
 * through getValue.
 */
package com.rendazo.android.saas.common.data;

public enum UploadMediaFileType {
    TYPE_IMAGE(1),
    TYPE_VIDEO(2),
    TYPE_WATER_IMAGE(3),
    TYPE_WATER_VIDEO(4);

    private final int value;

    private UploadMediaFileType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
