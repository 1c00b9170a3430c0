/*
 * Gives each of two video player kinds a fixed integer code, 0 or 1.
 */
package com.rendazo.android.saas.module_video;

import kotlin.jvm.JvmField;

public enum VideoPlayerType {
    TYPE_ORDINARY_VIDEO(0),
    TYPE_WATER_MARK_VIDEO(1);

    @JvmField
    public final int value;

    VideoPlayerType(int i) {
        this.value = i;
    }
}
