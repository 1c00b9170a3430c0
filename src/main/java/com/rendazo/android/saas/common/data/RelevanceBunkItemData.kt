/*
 * Holds one shop record, with its location, audit, status and owner fields, and lets it act as a
 * SelectableOption in a pick list. The list reads name as the display text, and reads and writes
 * isChecked through the three overrides, so the selection state lives on the record itself.
 */
package com.rendazo.android.saas.common.data

import com.rendazo.android.saas.base.ui.listener.SelectableOption

data class RelevanceBunkItemData(
    val shopName: String,
    val demandName: String?,
    val address: String?,
    val auditStatus: Int,
    val brandId: Any,
    val changTime: Any,
    val changeAuditStatus: Int,
    val chargePersonId: Int,
    val chargePersonName: String,
    val city: Any,
    val cityCode: Any,
    val collectSource: Any,
    val collectionTemplateId: Any,
    val commitTime: Any,
    val coverArea: Any,
    val dayIncome: Any,
    val deleted: Any,
    val deptId: Any,
    val deptName: String,
    val displayConversionRate: Boolean,
    val distance: String?,
    val door: Any,
    val executorUserId: Any,
    val gmtCreate: String,
    val gmtCreateBy: Any,
    val gmtCreateUid: Int,
    val gmtModified: Any,
    val gmtModifiedBy: Any,
    val gmtModifiedUid: Any,
    val handStatus: Any,
    val id: Long,
    val lastRentTimeEnd: Any,
    val lastRentTimeStart: Any,
    val latitude: Double,
    val leagueShopId: Any,
    val longitude: Double,
    val mchShopTemplateId: Any,
    val merchantId: Any,
    val name: String,
    val openStatus: Any,
    val openStatusDate: Any,
    val population: Any,
    val projectId: Any,
    val province: Any,
    val provinceCode: Any,
    val region: Any,
    val regionCode: Any,
    val relationDate: Any,
    val relationDateDesc: Any,
    val rentMonthAmount: Any,
    val rentTimeEnd: Any,
    val rentTimeStart: Any,
    val shopType: Any,
    val source: Any,
    val status: Int,
    val statusName: String?,
    val storeId: Any,
    val surveyShopUserId: Any,
    val type: Any,
    val unitPrice: Any,
    @Transient var isChecked: Boolean = false,
) : SelectableOption {

    // Shows name, not shopName or demandName.
    override fun getDisplayText(): String {
        return name
    }

    override fun isCheckedOption(): Boolean {
        return isChecked
    }

    // Changes this instance in place.
    override fun setCheckedOption(isChecked: Boolean) {
        this.isChecked = isChecked
    }
}
