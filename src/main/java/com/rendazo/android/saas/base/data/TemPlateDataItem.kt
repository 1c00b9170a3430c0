/*
 * Parcelable template entry with an id, an optional name and a mutable checked flag, all read and
 * set through SelectableOption.
 */
package com.rendazo.android.saas.base.data

import android.os.Parcelable

import com.rendazo.android.saas.base.ui.listener.SelectableOption

import kotlinx.parcelize.Parcelize

@Parcelize
data class TemPlateDataItem(val id: Int, val name: String?,
    @Transient
    var checked: Boolean = false,
) : Parcelable, SelectableOption {
    override fun getDisplayText(): String {
        // A null or empty name displays as "-", so name "" or null both give "-".
        return  if (name.isNullOrEmpty()) "-" else name
    }

    override fun isCheckedOption(): Boolean {
        return checked
    }

    override fun setCheckedOption(checkedOption: Boolean) {
        checked = checkedOption
    }
}
