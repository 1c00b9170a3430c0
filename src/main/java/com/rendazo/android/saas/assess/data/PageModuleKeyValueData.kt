package com.rendazo.android.saas.assess.data

import com.rendazo.android.saas.base.ui.listener.SelectableOption

/**
 * isChecked is transient, so serializers that honor the flag skip selection state.
 */
data class PageModuleKeyValueData(
    val key: String?,
    val value: String?,
    @Transient var isChecked: Boolean?
) : SelectableOption {
    override val displayText: String
        get() = value ?: ""

    /**
     * A null isChecked reads as unchecked.
     */
    override var isCheckedOption: Boolean
        get() = isChecked ?: false
        set(value) {
            isChecked = value
        }
}
