/*
 * File upload states coded 0 to 3 through getStatus(). The business utils package declares an enum
 * with the same constants and codes, so the two are separate types.
 */
package com.rendazo.android.saas.collect.data;

public enum ContractUpLoadFileStatus {
    NOT_UPLOAD(0),                      // 未上传
    UPLOADING(1),                       // 正在上传
    UPLOAD_FAIL(2),                     // 上传失败
    UPLOAD_SUCCESS(3);                  // 上传成功


    ContractUpLoadFileStatus(int status) {
        this.status = status;
    }

    private final int status;

    public final int getStatus() {
        return status;
    }
}
