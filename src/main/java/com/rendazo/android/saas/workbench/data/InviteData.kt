/*
 * Wraps a list of InviteItemData records with four integer counters.
 */
package com.rendazo.android.saas.workbench.data

data class InviteData(
    val current: Int,
    val pages: Int,
    val records: List<InviteItemData>,
    val size: Int,
    val total: Int
)
