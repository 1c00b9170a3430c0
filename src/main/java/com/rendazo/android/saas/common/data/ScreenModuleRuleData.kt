package com.rendazo.android.saas.common.data

import com.rendazo.android.saas.base.ui.listener.SelectableOption

data class ScreenModuleRuleData(
    val type: String,
    val value: String,
    @Transient var isSelect: Boolean? = false
) : SelectableOption {
    override val displayText: String
        get() {
            return if (value == null) "" else value!!
        }

    /**
     * A null isSelect reads as unchecked.
     */
    override var isCheckedOption: Boolean
        get() = isSelect ?: false
        set(value) {
            isSelect = value
        }
}
