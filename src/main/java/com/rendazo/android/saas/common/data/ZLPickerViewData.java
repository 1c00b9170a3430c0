/*
 * Describes a picker option: a nullable id and text, plus checked, highlight and disabled flags
 * that can each be set and read.
 */
package com.rendazo.android.saas.common.data;

import org.jetbrains.annotations.Nullable;

/**
 *
 * 选项卡实体类
 *
 */
public interface ZLPickerViewData {

    @Nullable
    String getId();

    @Nullable
    String getText();
    void setChecked(boolean b);
    void setHighlight(boolean b);
    boolean isHighlight();
    void setDisabled(boolean b);

    boolean isDisabled();

    boolean isChecked();
}
