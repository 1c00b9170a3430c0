/*
 * Parcelable option holding a code, a name and child entries, exposed to selection UI through
 * SelectableSecondOption, which reads its label and children and toggles its checked flag.
 */
package com.rendazo.android.saas.base.data

import android.os.Parcelable

import com.rendazo.android.saas.base.ui.listener.SelectableSecondOption

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SideItemMultipleSecondaryData(
    val children: @JvmSuppressWildcards List<Children>,
    val code: String,
    val name: String,
    @Transient
    var checked: Boolean = false,
) : Parcelable, SelectableSecondOption {
    override fun getChildrenListData(): List<Children> = children

    override fun getDisplayText(): String = name

    override fun isCheckedOption(): Boolean = checked

    /**
     * checked is a constructor property, so toggling it changes equals and hashCode results.
     */
    override fun setCheckedOption(checkedOption: Boolean) {
        checked = checkedOption
    }
}
