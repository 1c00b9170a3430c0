/*
 * Holds one customer record from a business search and lets it serve as a selectable option in a
 * list: the option label comes from the league name, and the selection state lives in a mutable
 * transient flag that the option getter and setter share.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.ui.listener.SelectableOption

data class CustomerItemData(
    val chargePersonId: Int,
    val chargePersonName: String,
    val city: String,
    val cityCode: Int,
    val deptName: String,
    val followUpTime: String,
    val gmtCreate: String,
    val id: Long,
    val leagueName: String?,
    val leagueSource: Int,
    val leagueSourceStr: String,
    val leagueStage: Int,
    val leagueStageStr: String?,
    val leagueType: Int,
    val leagueTypeStr: String?,
    val statusDesc: String?,
    val link: Link,
    val owningRegion: String,
    val phone: String?,
    val province: String,
    val provinceCode: Int,
    val region: String,
    val regionCode: Int,
    @Transient
    var checked: Boolean = false
) : BaseBusinessSearchData(), SelectableOption {


    /**
     * A null or empty league name shows as "-", so the label is never blank.
     */
    override fun getDisplayText(): String =
        if (leagueName.isNullOrEmpty()) "-" else leagueName

    override fun isCheckedOption(): Boolean = checked

    override fun setCheckedOption(checked: Boolean) {
        this.checked = checked
    }
}
