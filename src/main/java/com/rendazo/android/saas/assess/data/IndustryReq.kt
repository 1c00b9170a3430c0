/*
 * Carries three required category-level codes; the matching names are optional and default to
 * null.
 */
package com.rendazo.android.saas.assess.data

data class IndustryReq(
    val categoryLevelOne: String,
    val categoryLevelTwo: String,
    val categoryLevelThree: String,
    val categoryLevelOneName: String? = null,
    val categoryLevelTwoName: String? = null,
    val categoryLevelThreeName: String? = null
)
