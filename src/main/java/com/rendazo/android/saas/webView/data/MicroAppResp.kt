/*
 * Holds seven non-null values; only miniProgramType is an Int, the rest are strings.
 */
package com.rendazo.android.saas.webView.data

data class MicroAppResp(
    val description: String,
    val miniProgramType: Int,
    val path: String,
    val thumbData: String,
    val title: String,
    val userName: String,
    val webPageUrl: String,
)
