/*
 * Describes one search option that a SelectableOption-based list can display and toggle.
 */
package com.rendazo.android.saas.home.data

import android.os.Parcelable
import com.rendazo.android.saas.base.ui.listener.SelectableOption
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchConditionItemData(
    val code: String,
    val name: String,
    val parentFlag: Boolean,
    val groupCode: String,
    val logo: String,
    val storeType: Int,//大类型
    @Transient
    var checked: Boolean = false
) : Parcelable, SelectableOption {
    override fun getDisplayText(): String =
        name
    override fun isCheckedOption(): Boolean =
        checked
    /**
     * Selection state lives only in the mutable checked field, which starts false, so the check
     * getter and this setter always agree.
     */
    override fun setCheckedOption(value: Boolean) {
            checked = value
        }
}
