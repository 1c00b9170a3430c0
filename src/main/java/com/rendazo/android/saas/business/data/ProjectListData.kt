/*
 * Holds one page of project records with its paging values; every field, and each record, may be
 * null.
 */
package com.rendazo.android.saas.business.data

data class ProjectListData(
    val countId: Any?,
    val current: Int?,
    val hitCount: Boolean?,
    val maxLimit: Any?,
    val optimizeCountSql: Boolean?,
    val orders: List<Any>?,
    val pages: Int?,
    val records: List<Record?>?,
    val searchCount: Boolean?,
    val size: Int?,
    val total: Int?
)
