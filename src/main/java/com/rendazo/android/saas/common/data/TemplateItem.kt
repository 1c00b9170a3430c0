/*
 * Selectable, parcelable template entry: name is the shown label, and isSelect, false by default,
 * holds the checked state that SelectableOption reads and sets in place.
 */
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
    override fun getDisplayText(): String = name
    override fun isCheckedOption(): Boolean =
        isSelect
    override fun setCheckedOption(value: Boolean) { isSelect = value }
}
