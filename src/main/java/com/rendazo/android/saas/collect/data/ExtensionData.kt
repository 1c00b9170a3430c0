/*
 * Holds two nullable icon strings and two nullable Int fields, all required constructor arguments.
 */
package com.rendazo.android.saas.collect.data

data class ExtensionData(
    val unSelectIcon: String?,
    val selectIcon: String?,
    val is_enable: Int?,
    val is_display: Int?
)
