/*
 * Holds one read-only flag, isLimitBenefit, with generated equality and copy.
 */
package com.rendazo.android.saas.base.data

data class EquityNumberData(
    val isLimitBenefit: Boolean
)
