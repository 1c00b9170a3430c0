/*
 * Groups one page of data under a title string for display.
 */
package com.rendazo.android.saas.workbench.data

data class BuildingRingEntity(
    val pageData: PageData,
    val title: String
)
