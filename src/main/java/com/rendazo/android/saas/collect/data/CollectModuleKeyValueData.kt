/*
 * Key and value option adapted to SelectableOption, with value as display text and isSelect as
 * checked state.
 */
package com.rendazo.android.saas.collect.data

import com.rendazo.android.saas.base.ui.listener.SelectableOption

data class CollectModuleKeyValueData(
    val key: String?,
    val value: String?,
    var isSelect: Boolean? = false,
    var extension: ExtensionData?
):SelectableOption{
    override fun getDisplayText(): String {
        return value ?: ""
    }

    override fun isCheckedOption(): Boolean {
        // A null isSelect reads as unchecked.
        return isSelect ?:false
    }

    override fun setCheckedOption(checked: Boolean) {
        isSelect = checked
    }
}
