/*
 * A plain data class whose seven fields are all nullable, so readers must handle any field being
 * missing, including tagList.
 */
package com.rendazo.android.saas.collect.data

data class CollectDetailPageHeadData(
    val address: String?,
    val name: String?,
    val coverArea: String?,
    val rentMonthAmount: String?,
    val gmtCreate: String?,
    val gmtCreateBy: String?,
    val tagList: List<String>?
)
