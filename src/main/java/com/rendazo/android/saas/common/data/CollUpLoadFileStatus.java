/*
 * Upload states coded 0 to 3 in declaration order, with getStatus returning the code. It mirrors
 * the enum of the same name nested in collect.utils.Constants.
 */
package com.rendazo.android.saas.common.data;

public enum CollUpLoadFileStatus {
        /**
         * 未开始
         * 执行中
         * 失败
         * 成功
         */
        NOT_UPLOAD(0),
        UPLOADING(1),
        UPLOAD_FAIL(2),
        UPLOAD_SUCCESS(3);

        private final int status;

        CollUpLoadFileStatus(int status) {
            this.status = status;
        }

    public int getStatus() {
        return status;
    }
}
