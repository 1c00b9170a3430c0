/*
 * Groups a report id with home and report page objects and hint texts.
 */
package com.rendazo.android.saas.assess.data

data class PageInfo(
    val hint: String,
    val homePage: HomePage,
    val reportId: Int,
    val reportPage: ReportPage,
    val successHint: String
)
