/*
 * A nullable page payload that combines a top module, an introduction item and a module list.
 */
package com.rendazo.android.saas.me.data

data class MeData(
    val title: String?,
    val h5Url: String?,
    val topData: MeModuleData?,
    val bgImage: String?,
    val introduce: MeItemData?,
    val itemList: List<MeModuleData>?,
)
