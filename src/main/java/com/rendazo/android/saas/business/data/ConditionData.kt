/*
 * Key/value option that a selection list can show and tick through SelectableOption.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.ui.listener.SelectableOption

data class ConditionData(
    val key: String,
    val value: String,
    @Transient
    var checked: Boolean = false
): SelectableOption {
    /**
     * The value, not the key, is the text shown to the user.
     */
    override fun getDisplayText(): String = value
    override fun isCheckedOption(): Boolean = checked
    override fun setCheckedOption(checked: Boolean) {
        // Changes this instance in place, and since checked is a constructor property, toggling it
        // also changes equals and hashCode.
        this.checked = checked
    }
}
