/*
 * Holds one assessment entry; every field is nullable, so callers must handle missing values.
 */
package com.rendazo.android.saas.home.data

import com.rendazo.android.saas.base.entities.Link

data class BunkAssessmentData(
    val icon: String?,
    val title: String?,
    val key: String?,
    val value: String?,
    val link: Link?
)
