/*
 * Exposes a sort option as a SelectableOption: sortTitle is its display text, and isSelected is
 * read and written through the interface.
 */
package com.rendazo.android.saas.common.data

import com.rendazo.android.saas.base.ui.listener.SelectableOption

data class SortTypeData(
    var isSelected: Boolean,
    val sortId: Int,
    val sortPattern: Int,
    val sortTitle: String,
    val sortType: Int,
) : SelectableOption {
    override fun getDisplayText(): String = sortTitle
    override fun isCheckedOption(): Boolean =
        isSelected
    override fun setCheckedOption(value: Boolean) { isSelected = value }
}
