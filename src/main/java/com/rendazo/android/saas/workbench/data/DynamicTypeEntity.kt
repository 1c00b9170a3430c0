/*
 * Represents one selectable filter option and exposes its name and checked state through
 * SelectableOption.
 */
package com.rendazo.android.saas.workbench.data

import com.rendazo.android.saas.base.ui.listener.SelectableOption

/**
 * Description: 编辑动态 可选项 Entity
 *
 * value: integer(int32)
 * name: string
 */
data class DynamicTypeEntity(
    val value: Int?,
    val name: String?,
    /**
     * page variable(这一个属性在server返回时是没有的，由client更改)
     */
    var isChecked: Boolean = false
): SelectableOption {
    /**
     * A null name is shown as an empty string.
     */
    override fun getDisplayText(): String {
        return name ?: ""
    }

    override fun isCheckedOption(): Boolean = isChecked

    /**
     * Changes this instance in place, because the checked state exists only on the client.
     */
    override fun setCheckedOption(value: Boolean) {
        isChecked = value
    }
}
