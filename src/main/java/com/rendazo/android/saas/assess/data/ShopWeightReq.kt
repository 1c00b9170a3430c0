/*
 * Carries two nullable integer standards; both must be passed explicitly, though null is allowed.
 */
package com.rendazo.android.saas.assess.data

data class ShopWeightReq(
    var businessStandard: Int?,
    var shopStandard: Int?
)
