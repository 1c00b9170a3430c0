/*
 * Holds one stage option as an integer key and its text, with a mutable checked flag that the
 * SelectableOption methods read and write.
 */
package com.rendazo.android.saas.collect.data

import com.rendazo.android.saas.base.ui.listener.SelectableOption

/**
 * 调查阶段数据
 */
data class InspectionStageItemData(val key: Int, val value: String?, @Transient var checked: Boolean = false) : SelectableOption {

    /**
     * Shows "-" when value is null or empty.
     */
    override fun getDisplayText(): String
        = if (value.isNullOrEmpty()) "-" else value

    override fun isCheckedOption(): Boolean {
        return checked
    }

    override fun setCheckedOption(checked: Boolean) {
        this.checked = checked
    }

}
