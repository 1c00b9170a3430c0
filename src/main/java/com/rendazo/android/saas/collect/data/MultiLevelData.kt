/*
 * Represents one node of a code and name tree whose children can nest to any depth, shown in wheel
 * pickers, parcelable, and selectable through a mutable checked flag.
 */
package com.rendazo.android.saas.collect.data

import android.os.Parcelable
import com.bigkoo.wheelview.interfaces.IPickerViewData
import com.rendazo.android.saas.base.ui.listener.SelectableOption
import com.rendazo.android.saas.base.ui.views.SWPickerView
import kotlinx.parcelize.Parcelize

@Parcelize
data class MultiLevelData(
    val code: String?,
    val name: String?,
    val children: List<MultiLevelData>?, // 无限下级数据
    @Transient var checked: Boolean = false
): IPickerViewData, SWPickerView.PickerViewData, Parcelable, SelectableOption {

    /**
     * Both picker texts give name or an empty string, while getDisplayText below shows "-"
     * instead.
     */
    override fun getPickerViewText(): String {
        return name ?: ""
    }

    override val text: String get() {
        return name ?: ""
    }

    override fun getDisplayText(): String
        = if (name.isNullOrEmpty()) "-" else name

    override fun isCheckedOption(): Boolean {
        return checked
    }

    override fun setCheckedOption(checked: Boolean) {
        this.checked = checked
    }

}
