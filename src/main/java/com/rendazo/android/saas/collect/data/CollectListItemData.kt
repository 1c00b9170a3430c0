/*
 * A list-item record for a collected shop: the stage is stored as a raw Int in status, next to
 * display strings and the update and delete permission flags. The nested Status enum gives each
 * stage code a name, but nothing here converts between the two, so callers compare against
 * Status.value themselves.
 */
package com.rendazo.android.saas.collect.data

import com.rendazo.android.saas.base.entities.Link

data class CollectListItemData(
    val address: String?,
    val addressLine: String?,
    val createTime: String?,
    val shopId: Long?,
    val shopLogo: String?,
    val shopName: String?,
    val status: Int?,
    val statusLine: String?,
    val statusText: String?,
    val timeLine: String?,
    val updateAuth: Boolean?,
    val delAuth: Boolean?,
    val detailLink: Link?,
    ) {
    companion object {
        //1.未审核，2.审核未通过，3.审核通过（还未进行评估 和 店模评估），4.选址评估,5.开店测算,6.优店模型,7.审批中,8.已签约,9.筹备建设
        enum class Status(val value: Int) {
            /**
             * Codes start at 1, so a status of 0 matches no entry.
             */
            Unreviewed(1),
            NotPass(2),
            Passed(3),
            LocationAssessment(4),
            StoreOpeningCalculation(5),
            GoodShopModel(6),
            Reviewing(7),
            BeSigned(8),
            Constructing(9)
        }
    }
}
