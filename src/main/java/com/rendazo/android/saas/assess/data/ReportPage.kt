/*
 * Immutable record of a report page's title, numeric type, URL and parameters.
 */
package com.rendazo.android.saas.assess.data

data class ReportPage(
    val ext: Any,
    val id: Any,
    val params: String,
    val title: String,
    val type: Int,
    val url: String
)
