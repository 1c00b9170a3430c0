/*
 * Mutable watermark record: the coordinates default to 0.0 and the text fields default to null.
 */
package com.rendazo.android.saas.base.data

data class WaterMarkPictureData(
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
    var address: String? = null,
    var dataTime: String? = null,
    var personalName: String? = null,
)
