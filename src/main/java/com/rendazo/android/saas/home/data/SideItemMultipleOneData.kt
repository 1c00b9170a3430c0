/*
 * Parcelable key/value option for SelectableOption callers, which show value as its text and read
 * or set the checked flag.
 */
package com.rendazo.android.saas.home.data

import android.os.Parcelable
import com.rendazo.android.saas.base.ui.listener.SelectableOption
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SideItemMultipleOneData(
    val key: String,
    val value: String,
    @Transient var checked: Boolean = false
) : Parcelable, SelectableOption {
    override fun getDisplayText(): String {
        return value
    }

    override fun isCheckedOption(): Boolean {
        return checked
    }

    /**
     * Changes this object in place, so every holder of it sees the new state.
     */
    override fun setCheckedOption(checked: Boolean) {
        this.checked = checked
    }
}
