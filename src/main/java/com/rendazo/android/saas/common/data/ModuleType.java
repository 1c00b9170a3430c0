/*
 * Maps the two module tag kinds to codes 1 and 2; getValue returns the code, which is one more
 * than the constant's ordinal.
 */
package com.rendazo.android.saas.common.data;

/**
 * 采集模板-模块标签类型
 */
public enum ModuleType {
    /**
     * 输入框（支持文本、数字）
     */
    TYPE_INPUT_TEXT(1),
    /**
     * 图片、视频
     */
    TYPE_INPUT_IMAGE_VIDEO(2);

    private final int value;

    ModuleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
