/*
 * Holds one business record; id is required, and every other field may be null.
 */
package com.rendazo.android.saas.collect.data

data class BusinessData(
    val address: String?,
    val chargePersonName: String?,
    val distance: String?,
    val id:Long,
    val name: String?,
    val statusDesc: String?,
    val type: Long?
)
