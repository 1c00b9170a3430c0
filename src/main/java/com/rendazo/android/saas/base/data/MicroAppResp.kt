/*
 * Declares seven non-null properties, six strings and one Int, with value-based equals, hashCode
 * and copy.
 */
package com.rendazo.android.saas.base.data

data class MicroAppResp(
    val description: String,
    val miniProgramType: Int,
    val path: String,
    val thumbData: String,
    val title: String,
    val userName: String,
    val webPageUrl: String
)
