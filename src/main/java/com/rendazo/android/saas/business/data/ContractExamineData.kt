/*
 * Holds a contract examine result: title, type code, rent date, button status and shop sign
 * responses.
 */
package com.rendazo.android.saas.business.data

/**
 * No field is nullable, but the shop sign list may contain null entries.
 */
data class ContractExamineData (
    val buttonStatus: String,
    val collectShopSignRespList: MutableList<CollectShopSignResp?>,
    val rentDate: String,
    val resp: String,
    val title: String,
    val type: Int
)
