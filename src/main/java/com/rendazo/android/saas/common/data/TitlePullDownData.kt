/*
 * Key/value pull-down option: value is the shown text and select holds the checked state.
 */
package com.rendazo.android.saas.common.data

import com.rendazo.android.saas.base.ui.listener.SelectableOption

data class TitlePullDownData(
    val key: Int,
    var select: Boolean,
    val value: String
) : SelectableOption {
    override fun getDisplayText(): String = value
    override fun isCheckedOption(): Boolean =
        select
    /**
     * Inside this setter, value is the Boolean parameter, not the label property.
     */
    override fun setCheckedOption(value: Boolean) { select = value }
}
