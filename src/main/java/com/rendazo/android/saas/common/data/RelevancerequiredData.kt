/*
 * Carries a nullable shop-required flag that defaults to false when omitted.
 */
package com.rendazo.android.saas.common.data

data class RelevancerequiredData(
    val shopRequired: Boolean? = false,
)
