package com.rendazo.android.saas.common.data

import com.rendazo.android.saas.base.ui.listener.SelectableOption

data class TitlePullDownData(
    val key: Int,
    var select: Boolean,
    val value: String
) : SelectableOption {
    override val displayText: String get() = value
    /**
     * In the setter, value is the Boolean argument, shadowing the String property.
     */
    override var isCheckedOption: Boolean
        get() = select
        set(value) { select = value }
}
