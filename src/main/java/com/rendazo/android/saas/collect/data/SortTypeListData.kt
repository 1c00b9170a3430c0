/*
 * Wraps one sort choice so a selectable-option list can show its title and keep a checked flag
 * that changes on the instance itself.
 */
package com.rendazo.android.saas.collect.data

import com.rendazo.android.saas.base.ui.listener.SelectableOption

data class SortTypeListData(
    val sortId: Int?,
    val sortPattern: Int?,
    val sortTitle: String?,
    val sortType: Int?,
    var isChecked: Boolean = false
): SelectableOption {
    override fun getDisplayText(): String {
        // A null title is shown as an empty string.
        return sortTitle ?: ""
    }

    override fun isCheckedOption(): Boolean {
        return isChecked
    }

    override fun setCheckedOption(isChecked: Boolean) {
        this.isChecked = isChecked
    }
}
