/*
 * Holds shop count figures as strings: received, total, processing and acquired count.
 */
package com.rendazo.android.saas.business.data

data class ShopStatistics(
    val receive: String,
    val total: String,
    val processing: String,
    val acquireCount: String,
)
