/*
 * Carries one shop's list data and implements SelectableOption so a list can show it and toggle
 * it; isChecked is transient, so Java serialization skips it.
 */
package com.rendazo.android.saas.common.data

import com.rendazo.android.saas.base.ui.listener.SelectableOption

data class ShopItemData(
    val address: String?,
    val distance: String?,
    val id: Int,
    val name: String?,
    val status: Int,
    val statusDesc: String?,
    @Transient
    var isChecked: Boolean = false
) : SelectableOption {
    /**
     * A null or empty name shows as "-".
     */
    override fun getDisplayText(): String =
        name.takeIf { !it.isNullOrEmpty() } ?: "-"

    override fun isCheckedOption(): Boolean {
        return isChecked
    }

    override fun setCheckedOption(isChecked: Boolean) {
        this.isChecked = isChecked
    }
}
