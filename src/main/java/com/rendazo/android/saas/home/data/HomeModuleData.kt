/*
 * A titled home screen module holding a nullable list of column items.
 */
package com.rendazo.android.saas.home.data

data class HomeModuleData(
    val title: String?,
    val columnList: List<HomeItemData>?,
)
