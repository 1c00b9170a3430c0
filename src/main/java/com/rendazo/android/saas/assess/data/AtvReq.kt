/*
 * Holds a nullable integer min and max pair.
 */
package com.rendazo.android.saas.assess.data

/**
 * No defaults, so each constructor call must pass both values.
 */
data class AtvReq(
    var max: Int?,
    var min: Int?
)
