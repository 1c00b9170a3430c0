/*
 * Holds a non-null brand code and name, the same fields as CompeteBrandSubmit.
 */
package com.rendazo.android.saas.assess.data

data class CoordinatedBrand(
    val brandCode: String,
    val brandName: String,
)
