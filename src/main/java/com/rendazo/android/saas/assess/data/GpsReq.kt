/*
 * Holds a located point with its city, coordinates and a radius in kilometres.
 */
package com.rendazo.android.saas.assess.data

/**
 * Every argument must be passed, but any may be null.
 */
data class GpsReq(
    var cityCode: String?,
    var cityName: String?,
    var lat: Double?,
    var lng: Double?,
    var poiName: String?,
    var radiusKm: Double?
)
