/*
 * Bunk entry that works as a selectable option. Its checked flag is marked @Transient and changed
 * through setCheckedOption.
 */
package com.rendazo.android.saas.common.data

import com.rendazo.android.saas.base.ui.listener.SelectableOption

data class BunkItemData(
    val address: String?,
    val id: Int,
    val name: String?,
    val status: Int,
    val statusDesc: String?,
    val distance: String?,
    @Transient var isChecked: Boolean = false
) : SelectableOption {
    override fun getDisplayText(): String {
        // A null or empty name shows as "-", so the display text is never blank.
        return if (name.isNullOrEmpty()) "-" else name
    }

    override fun isCheckedOption(): Boolean {
        return isChecked
    }

    override fun setCheckedOption(checked: Boolean) {
        isChecked = checked
    }
}
