/*
 * Holds a point's lat and lon as nullable integers, null by default.
 */
package com.rendazo.android.saas.assess.data

data class Point(
    var lat: Int? = null,
    var lon: Int? = null
)
