/*
 * Holds two nullable Int values; as a data class, instances compare by value.
 */
package com.rendazo.android.saas.base.data

data class MapStatusColorIconData(
    val tvColor: Int?,
    val argbIcon: Int?
)
