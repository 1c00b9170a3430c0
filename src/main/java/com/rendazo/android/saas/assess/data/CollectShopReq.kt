/*
 * Groups four nullable integer ids, and each stays null unless it is assigned.
 */
package com.rendazo.android.saas.assess.data

data class CollectShopReq(
    // 圈商标准id
    var circleStandardId: Int? = null,
    // 招商标准id
    var investStandardId: Int? = null,
    // 铺位id
    var shopId: Int? = null,
    // 标准铺位型
    var shopStandardId: Int? = null,
)
