/*
 * Parcelable tree node for cascading pickers that shows its name as picker text and compares nodes
 * by code alone.
 */
package com.rendazo.android.saas.common.data

import android.os.Parcelable
import com.bigkoo.wheelview.interfaces.IPickerViewData
import com.rendazo.android.saas.base.ui.views.SWPickerView
import kotlinx.parcelize.Parcelize

/**
 * 多级联动组件通用数据
 */
@Parcelize
data class MultiLevelData(
    val code: String?,
    val name: String?,
    val longitude: Double?,
    val latitude: Double?,
    val children: List<MultiLevelData>?,
) : IPickerViewData, SWPickerView.PickerViewData, Parcelable {

    /**
     * A null name shows as an empty string in both picker interfaces.
     */
    override fun getPickerViewText(): String =
        name ?: ""

    override val text: String?
        get() = name ?: ""

    /**
     * Equality ignores name, coordinates and children, so two nodes with code "A" are equal even
     * if their names differ, and two null codes are also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is MultiLevelData) {
            return other.code == this.code
        }
        return super.equals(other)
    }

    /**
     * Hashes the code only, to stay consistent with equals; a null code hashes to 0.
     */
    override fun hashCode(): Int =
        code?.hashCode() ?: 0
}
