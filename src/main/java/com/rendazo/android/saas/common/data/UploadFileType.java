/*
 * Gives each upload file category an integer code, with 0 for the default case, exposed through
 * getValue.
 */
package com.rendazo.android.saas.common.data;

public enum UploadFileType {
    TYPE_DEFAULT(0),
    TYPE_MEDIA_FILE(1),
    TYPE_ATTACH_FILE(2),;


    private final int value;

    private UploadFileType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
