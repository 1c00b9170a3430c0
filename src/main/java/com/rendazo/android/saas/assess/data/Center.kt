/*
 * Holds latitude and longitude as nullable integers, both null by default.
 */
package com.rendazo.android.saas.assess.data

data class Center(
    var lat: Int? = null,
    var lon: Int? = null
)
