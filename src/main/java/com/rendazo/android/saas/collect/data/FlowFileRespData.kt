/*
 * Wraps a nullable list of FlowFileItemData entries, so readers must handle a missing list; here
 * fileSize is a String.
 */
package com.rendazo.android.saas.collect.data

data class FlowFileRespData(
    val date: String,
    val duration: String,
    val fileSize: String,
    val passengerFlowFileDetailList: List<FlowFileItemData>?,
    val passengerFlowId: Int,
    val peopleNumber: String,
)
