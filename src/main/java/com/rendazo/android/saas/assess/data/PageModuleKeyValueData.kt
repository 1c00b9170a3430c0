/*
 * Adapts a nullable key/value pair to SelectableOption, keeping the checked state in a transient
 * field.
 */
package com.rendazo.android.saas.assess.data

import com.rendazo.android.saas.base.ui.listener.SelectableOption

data class PageModuleKeyValueData(
    val key: String?,
    val value: String?,
    @Transient var isChecked: Boolean?
) : SelectableOption {
    /**
     * A null value displays as empty text.
     */
    override fun getDisplayText(): String
        = value ?: ""

    /**
     * An unset isChecked reads as unchecked.
     */
    override fun isCheckedOption(): Boolean
        = isChecked ?: false
    override fun setCheckedOption(value: Boolean) {
            isChecked = value
        }
}
