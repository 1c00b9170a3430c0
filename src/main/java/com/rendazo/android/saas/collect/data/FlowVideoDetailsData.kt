/*
 * Holds one passenger-flow record's details, such as location, region codes, people in charge,
 * time bounds and status, as an immutable data class with generated equals, hashCode, toString and
 * copy.
 */
package com.rendazo.android.saas.collect.data

/**
 * Every property is non-null except the file list, so readers must handle a null list as well as
 * an empty one.
 */
data class FlowVideoDetailsData(
    val address: String,
    val chargePersonId: Int,
    val chargePersonName: String,
    val city: String,
    val cityCode: Int,
    val deptName: String,
    val gmtCreate: String,
    val id: Int,
    val lat: Double,
    val lon: Double,
    val maxTime: String,
    val merchantId: Int,
    val minTime: String,
    val name: String,
    val owningRegion: String,
    val passengerFlowFileRespList: List<FlowFileRespData>?,
    val passengerFlowReportId: Int,
    val province: String,
    val provinceCode: Int,
    val region: String,
    val regionCode: Int,
    val status: Int,
    val statusDesc: String,
    val userId: Int,
    val userName: String
)
