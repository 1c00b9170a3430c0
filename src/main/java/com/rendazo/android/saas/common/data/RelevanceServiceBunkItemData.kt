/*
 * Holds one shop record, with location, price, status and count fields that mostly come paired
 * with display text, and lets a selection list treat it as a checkable option. The list reads the
 * name as its label and flips the mutable isChecked flag.
 */
package com.rendazo.android.saas.common.data

import com.rendazo.android.saas.base.ui.listener.SelectableOption

data class RelevanceServiceBunkItemData(
    val address: String,
    val agentShopId: Long,
    val agentShopStatus: Int,
    val agentShopStatusText: String?,
    val appointCount: Int,
    val area: Int,
    val areaText: String,
    val city: String,
    val cityCode: Int,
    val coverUrl: String,
    val dealStatusText: String,
    val demandId: Int,
    val demandName: String?,
    val guideCount: Int,
    val highlights: List<Any>,
    val highlightsText: List<Any>,
    val id: Long,
    val name: String,
    val province: String,
    val provinceCode: Int,
    val readCount: Int,
    val readStatus: Int,
    val readStatusText: String,
    val region: String,
    val regionCode: Int,
    val rentPrice: Int,
    val rentPriceText: String,
    val shopType: List<Any>,
    val shopTypeText: List<Any>,
    val status: Int,
    val statusText: String,
    val tag: String,
    val transferFee: Int,
    val transferFeeText: String,
    val unFinishAppointCount: Int,
    @Transient var isChecked: Boolean = false,
) : SelectableOption {

    /**
     * The option label is the shop name alone.
     */
    override fun getDisplayText(): String =
        name

    override fun isCheckedOption(): Boolean = isChecked

    /**
     * Changes this instance in place. Because isChecked is a constructor property, it also takes
     * part in equals, hashCode and copy.
     */
    override fun setCheckedOption(isChecked: Boolean) {
        this.isChecked = isChecked
    }
}
