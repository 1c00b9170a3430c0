/*
 * Holds a nullable lng and lat pair as a plain value.
 */
package com.rendazo.android.saas.collect.data

data class CollectMapPoiData(
    val lng: Double?,
    val lat: Double?
)
