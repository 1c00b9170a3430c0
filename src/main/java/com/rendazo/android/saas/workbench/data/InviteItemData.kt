/*
 * Describes one invite; all six String fields are nullable, so callers must null-check them, while
 * every Int field is always present.
 */
package com.rendazo.android.saas.workbench.data

data class InviteItemData(
    val appointTime: String?,
    val businessId: Int,
    val businessName: String?,
    val businessType: Int,
    val demandId: Int,
    val demandName: String?,
    val id: Int,
    val inviterId: Int,
    val inviterName: String?,
    val needConfirm: Int,
    val status: Int,
    val statusText: String?,
    val btnCtrl: Int,
    val receivePhone: String?

)
