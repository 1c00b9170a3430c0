/*
 * Pairs a nullable integer area-config value with a nullable permission flag.
 */
package com.rendazo.android.saas.base.data

data class AreaPermissionData(
    val haveAreaConfig: Int?,
    val havePermission: Boolean?
)
