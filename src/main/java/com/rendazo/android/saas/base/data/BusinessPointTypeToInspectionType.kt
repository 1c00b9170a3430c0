/*
 * Maps a numeric point type to an inspection type string and a value.
 */
package com.rendazo.android.saas.base.data

data class BusinessPointTypeToInspectionType(
    val pointType: Int,
    val inspectionType: String,
    val value: String
)
