/*
 * Titled entry with icon, key, value and an optional Link; every field may be null.
 */
package com.rendazo.android.saas.collect.data

import com.rendazo.android.saas.base.entities.Link

data class PreAssessmentData(
    val icon: String?,
    val key: String?,
    val link: Link?,
    val title: String?,
    val value: String?
)
