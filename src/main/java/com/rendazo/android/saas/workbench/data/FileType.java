/*
 * Pairs each file kind with a fixed integer code: ImageFileType is 0 and VideoFileType is 1.
 */
package com.rendazo.android.saas.workbench.data;

public enum FileType {
    ImageFileType(0),
    VideoFileType(1);
    private final int value;

    FileType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
