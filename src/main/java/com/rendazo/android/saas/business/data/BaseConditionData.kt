/*
 * Adapts a key/value filter condition to SelectableOption: the value is shown as its text, and a
 * mutable checked flag holds the selection.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.ui.listener.SelectableOption

data class BaseConditionData(
    val key: String,
    val value: String,
    @Transient var checked: Boolean = false
) : SelectableOption {

    override fun getDisplayText() = value

    override fun isCheckedOption(): Boolean {
        return checked
    }

    override fun setCheckedOption(checked: Boolean) {
        this.checked = checked
    }

}
