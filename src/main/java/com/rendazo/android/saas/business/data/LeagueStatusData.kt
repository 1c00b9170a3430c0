/*
 * A key/value option that can be put in a Parcel and selected through SelectableOption.
 */
package com.rendazo.android.saas.business.data

import android.os.Parcelable
import com.rendazo.android.saas.base.ui.listener.SelectableOption
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeagueStatusData(
    val key: Long?,
    val value: String?,
    @Transient var isChecked: Boolean?
) : SelectableOption ,Parcelable{
    /**
     * A null value shows as an empty string.
     */
    override fun getDisplayText(): String = value ?: ""

    // 将 isChecked 的 getter 和 setter 作为接口实现
    override fun isCheckedOption(): Boolean = isChecked ?: false
    override fun setCheckedOption(value: Boolean) {
            isChecked = value
        }
}
