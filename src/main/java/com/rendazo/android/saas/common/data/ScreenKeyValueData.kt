/*
 * Nullable key and value that implement SelectableOption, so a selection list can show the value
 * and toggle a checked flag.
 */
package com.rendazo.android.saas.common.data

import com.rendazo.android.saas.base.ui.listener.SelectableOption

/**
 * Transient keeps isChecked out of field-based serialization, but as a constructor property it
 * still counts in equals.
 */
data class ScreenKeyValueData(
    val key: String?,
    val value: String?,
    @Transient var isChecked: Boolean = false
) : SelectableOption {
    override fun getDisplayText(): String {
        // A null value displays as empty text.
        return value ?: ""
    }

    override fun isCheckedOption(): Boolean {
        return isChecked
    }

    override fun setCheckedOption(isChecked: Boolean) {
        this.isChecked = isChecked
    }
}
