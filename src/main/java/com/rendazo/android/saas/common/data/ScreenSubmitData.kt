/*
 * Carries one submitted entry made of a key, data type and value.
 */
package com.rendazo.android.saas.common.data

data class ScreenSubmitData(
    var datakey: String?,
    val dataType: String?,
    var value: String?,
)
