package com.rendazo.android.saas.common.data

import android.os.Parcelable

import com.rendazo.android.saas.base.ui.listener.SelectableOption

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TemplateItem(
    val name: String,
    val value: Int,
    var isSelect: Boolean = false
) : Parcelable, SelectableOption {
    override val displayText: String get() = name
    /**
     * Inside the setter, value is the Boolean argument, not the Int property value.
     */
    override var isCheckedOption: Boolean
        get() = isSelect
        set(value) { isSelect = value }
}
