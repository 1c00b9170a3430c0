/*
 * Holds the collection enums: collection category codes 1 to 4 and upload-state codes 0 to 3, each
 * read through a getter.
 */
package com.rendazo.android.saas.collect.utils;

import org.jetbrains.annotations.NotNull;

public final class Constants {

    /**
     * The single shared instance; the private constructor prevents any other from being created.
     */
    @NotNull
    public static final Constants INSTANCE = new Constants();

    private Constants() {}

    // 采集类别
    //  1:默认（新增）采集
    // 2:竞品采集
    //3:修改采集
    //4:协同采集
    public enum  CollectType{

        Default(1),
        Compete(2),
        Edit(3),
        Collaboration(4);

        private final int value;

        CollectType(int value) {
            this.value = value;
        }


        public int getValue() {
            return value;
        }
    }

    /**
     * Has the same names and codes as CollUpLoadFileStatus in common.data but is a separate type,
     * so a constant of one cannot be passed where the other is expected.
     */
    public enum CollUpLoadFileStatus {

        // 未开始  执行中   失败  成功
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
}
