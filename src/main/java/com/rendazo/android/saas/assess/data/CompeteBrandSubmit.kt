/*
 * Pairs a brand code with its name, and both must be non-null strings.
 */
package com.rendazo.android.saas.assess.data

data class CompeteBrandSubmit(
    val brandCode: String,
    val brandName: String,
)
