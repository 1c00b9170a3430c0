/*
 * Selectable key/value option that displays its value; as a plain class its equality is by
 * identity, so lookups need the same instance.
 */
package com.rendazo.android.saas.base.data

import com.rendazo.android.saas.base.ui.listener.SelectableOption

class DateYearSelectionData(
    var key: String,
    var value: String,
    @Transient
    var checked: Boolean = false
) : SelectableOption {
    override fun getDisplayText(): String {
        return value
    }

    override fun isCheckedOption(): Boolean {
        return checked
    }

    override fun setCheckedOption(checked: Boolean) {
        this.checked = checked
    }
}
