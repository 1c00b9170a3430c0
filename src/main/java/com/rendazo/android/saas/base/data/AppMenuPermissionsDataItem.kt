/*
 * Holds a menu and permission entry that forms a tree through child. Parcelize writes and reads
 * every constructor property, so a whole subtree can travel in a Bundle. Only code is
 * non-nullable.
 */
package com.rendazo.android.saas.base.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppMenuPermissionsDataItem(
    val bizType: String?,
    val child: List<AppMenuPermissionsDataItem>?,
    val client: String?,
    val code: String,
    val componentPath: String?,
    var icon: String?,
    val keepAlive: Int?,
    val menuCode: String?,
    val menuId: Int?,
    val menuName: String?,
    val menuType: Int?,
    val parentId: Int?,
    val path: String?,
    val permission: String?,
    val phaseState: Int?,
    val sort: Int?,
    val stageType: Int?,
    val type: Int?,
    var numericalValue:Long?
):Parcelable
