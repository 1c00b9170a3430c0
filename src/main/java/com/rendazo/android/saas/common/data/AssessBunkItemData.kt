/*
 * Holds one listed item's distance, address, coordinates and integer codes as a Parcelable, with a
 * mutable isChecked flag that the SelectableOption methods read and write so selection lists can
 * track it.
 */
package com.rendazo.android.saas.common.data

import android.os.Parcelable
import com.rendazo.android.saas.base.ui.listener.SelectableOption
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssessBunkItemData(
    val distance: String?,
    val address: String?,
    val id: Long?,
    val latitude: Double?,
    val longitude: Double?,
    val name: String?,
    val shopIcon: String?,
    val sourceType: Int?,
    val status: Int?,
    val type: Int?,
    @Transient
    var isChecked: Boolean = false
) : Parcelable, SelectableOption {

    override fun getDisplayText(): String {
        // A null or empty name displays as a dash rather than a blank label.
        return if (name.isNullOrEmpty()) "-" else name
    }

    override fun isCheckedOption(): Boolean = isChecked

    override fun setCheckedOption(checked: Boolean) {
        isChecked = checked
    }
}
