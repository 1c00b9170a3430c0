/*
 * Immutable record of six nullable fields: four strings, a Link and a Boolean; callers must
 * null-check each one.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.entities.Link

data class ProjectDetailColumn(
    val icon: String?,
    val key: String?,
    val link: Link?,
    val title: String?,
    val value: String?,
    val iconStatus: Boolean?,
)
