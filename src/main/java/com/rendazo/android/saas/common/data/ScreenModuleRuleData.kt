/*
 * Wraps a rule type and its value as a selectable option that uses the value text as its label.
 */
package com.rendazo.android.saas.common.data

import com.rendazo.android.saas.base.ui.listener.SelectableOption

data class ScreenModuleRuleData(
    val type: String,
    val value: String,
    @Transient var isSelect: Boolean? = false
) : SelectableOption {
    override fun getDisplayText(): String
        {
            return if (value == null) "" else value!!
        }

    /**
     * A null isSelect counts as unchecked.
     */
    override fun isCheckedOption(): Boolean =
        isSelect ?: false
    override fun setCheckedOption(value: Boolean) {
            isSelect = value
        }
}
