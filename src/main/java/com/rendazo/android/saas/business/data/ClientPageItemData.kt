/*
 * Describes a client entry that can be shown and ticked in a selectable option list.
 */
package com.rendazo.android.saas.business.data

import android.os.Parcelable
import com.rendazo.android.saas.base.ui.listener.SelectableOption
import kotlinx.parcelize.Parcelize

/**
 * The checked flag is mutable state, kept apart from the read-only id, name and region fields.
 */
@Parcelize
data class ClientPageItemData(
    val id: Long?,
    val leagueName: String?,
    val owningRegion: String?,
    @Transient var isChecked: Boolean = false
):Parcelable, SelectableOption{
    /**
     * A null or empty league name is shown as "-".
     */
    override fun getDisplayText(): String {
        return if (leagueName.isNullOrEmpty()) "-" else leagueName
    }

    override fun setCheckedOption(isChecked: Boolean) {
        this.isChecked = isChecked
    }

    override fun isCheckedOption(): Boolean {
        return isChecked
    }
}
