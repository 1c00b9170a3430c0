/*
 * A titled group of MeItemData entries, where both the title and the list may be null.
 */
package com.rendazo.android.saas.me.data

data class MeModuleData(
    val title: String?,
    val columnList: List<MeItemData>?
)
