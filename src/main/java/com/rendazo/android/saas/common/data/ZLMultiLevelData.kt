/*
 * A tree node of coded, named options that feeds wheel pickers and ZLPickerViewData selectors.
 * Children hold the next level down, and level1 and level2 can hold chosen ancestors. Flags marked
 * @Transient carry the checked, disabled and highlight state for the UI.
 */
package com.rendazo.android.saas.common.data

import android.os.Parcelable

import com.bigkoo.wheelview.interfaces.IPickerViewData

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ZLMultiLevelData(
        val code: String?,
        val name: String?,
        val children: MutableList<ZLMultiLevelData>?,
        var level1: ZLMultiLevelData? = null,
        var level2: ZLMultiLevelData? = null,
        // 控件选择状态
        @Transient var selfIsChecked: Boolean = false,

        // 是否禁用
        @Transient var selfIsDisabled: Boolean = false,

        // 是否显示高亮颜色
        @Transient var selfIsHighlight: Boolean = false
) : IPickerViewData, ZLPickerViewData, Parcelable {
    /**
     * A null name yields an empty string, so pickers never show null.
     */
    override fun getText(): String? {
        return name.orEmpty()
    }

    override fun getPickerViewText(): String {
        return name.orEmpty()
    }

    override fun getId(): String {
        return code.orEmpty()
    }

    override fun isChecked(): Boolean {
        return selfIsChecked
    }

    override fun isDisabled(): Boolean {
        return selfIsDisabled
    }

    override fun isHighlight(): Boolean {
        return selfIsHighlight
    }

    override fun setChecked(checked: Boolean) {
        selfIsChecked = checked
    }

    override fun setDisabled(isDisabled: Boolean) {
        selfIsDisabled = isDisabled
    }

    override fun setHighlight(isHighlight: Boolean) {
        selfIsHighlight = isHighlight
    }

    /**
     * Two nodes are equal when their codes match, whatever their names, children or flags. Any
     * other argument falls back to identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is ZLMultiLevelData) {
            return other.code == code
        }
        return super.equals(other)
    }

    /**
     * Hashes only the code, in line with equals; a null code hashes to 0.
     */
    override fun hashCode(): Int = code?.hashCode() ?: 0

}
