/*
 * Holds one file entry as an immutable value, and every field is non-null.
 */
package com.rendazo.android.saas.collect.data

/**
 * Equality and hashCode compare all fifteen fields, so two entries with the same id can still
 * differ.
 */
data class FlowFileItemData(
    val duration: String,
    val endTime: String,
    val endTimeStr: String,
    val fileName: String,
    val fileSize: Double,
    val fileType: Int,
    val fileUrl: String,
    val id: Int,
    val localUrl: String,
    val merchantId: Int,
    val passengerFlowId: Int,
    val peopleNumber: String,
    val startTime: String,
    val timeStr: String,
    val fileUrlKey: String,
)
