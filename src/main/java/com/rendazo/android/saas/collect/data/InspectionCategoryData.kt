/*
 * Immutable record of nullable text fields, a nullable Int type, a non-null Int list and an
 * optional Link.
 */
package com.rendazo.android.saas.collect.data

import com.rendazo.android.saas.base.entities.Link

data class InspectionCategoryData(
    val icon: String?,
    val key: String?,
    val type: Int?,
    val list: List<Int>,
    val value: String?,
    val title: String?,
    val link: Link?,
)
