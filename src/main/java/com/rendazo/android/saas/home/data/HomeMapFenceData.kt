/*
 * Describes one point with a radius, every field nullable, plus a raw Int type code.
 */
package com.rendazo.android.saas.home.data

data class HomeMapFenceData(
    val id: Long?,
    val lat: Double?,
    val lng: Double?,
    val radius: Double?,
    val type: Int?
) {
    companion object {
        /**
         * Self has value 1 and Others has 2; the type field holds the raw Int, so compare it
         * against value.
         */
        enum class Type(val value: Int) {
            Self(1),
            Others(2)
        }
    }
}
