/*
 * Holds one page of message records, the paging and ordering metadata that come with it, and a
 * separate count of unread messages.
 */
package com.rendazo.android.saas.me.data

data class MessageListData(
    val countId: String,
    val current:Int,
    val hitCount: Boolean,
    val maxLimit: Int,
    val optimizeCountSql: Boolean,
    val orders: List<Order>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int,
    val unReadCount:Int
)
