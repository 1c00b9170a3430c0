/*
 * Pairs a page name and a value name as a selectable option. The shown text is valueName or an
 * empty string, and a null isSelect counts as unchecked.
 */
package com.rendazo.android.saas.base.utils

import com.rendazo.android.saas.base.ui.listener.SelectableOption

data class NavigationData(
    val pageName: String?,
    val valueName: String?,
    var isSelect: Boolean?
) : SelectableOption {
    override fun getDisplayText(): String {
       return valueName ?: ""
    }

    override fun isCheckedOption(): Boolean = isSelect ?: false
    override fun setCheckedOption(value: Boolean) {isSelect = value}

}
