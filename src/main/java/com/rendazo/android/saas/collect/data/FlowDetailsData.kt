/*
 * Holds one passenger-flow record's details as an immutable value, with its location, coordinates,
 * responsible person, status and file list; equality, hashing and copy come from every constructor
 * field.
 */
package com.rendazo.android.saas.collect.data

/**
 * Only address is nullable and no field has a default, so every other field needs a non-null value
 * when this is constructed directly.
 */
data class FlowDetailsData(
    val address: String?,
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
    val passengerFlowFileRespList: List<PassengerFlowFileResp>,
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
