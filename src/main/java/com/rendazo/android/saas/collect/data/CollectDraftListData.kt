/*
 * A record of four nullable strings with no logic of its own.
 */
package com.rendazo.android.saas.collect.data

data class CollectDraftListData(
    val name: String?,
    val type: String?,
    val time: String?,
    val address: String?
)
